/*
 * Robolectric tests drive MainActivity through its Compose UI. They read the die number from the
 * image's content description and the fortune from the only text that is not the button label.
 * They then click until all six faces have appeared, checking each face's drawable name and its
 * fortune pool.
 */
package com.braneVex.helloandroid

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets captureToImage render real pixels under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val button = "Click to roll dice!"

    /** The one fortune on screen. */
    private fun shownFortune(): String =
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            .single { it != button }

    /** The number that the die image is described with. */
    private fun shownDie(): Int =
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)).fetchSemanticsNode()
            .config[SemanticsProperties.ContentDescription].single().toInt()

    @Test
    fun startScreenShowsDieOneTheButtonAndAFortune() {
        rule.onNodeWithContentDescription("1").assertIsDisplayed()
        rule.onNodeWithText(button).assertIsDisplayed()
        assertTrue(shownFortune() in rule.activity.fortune)
    }

    @Test
    fun everyRollShowsItsDieAndAFortuneFromItsDesignsPool() {
        val dice = listOf(R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3,
                          R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6)
        val seen = mutableSetOf<Int>()
        // Keeps the previous die and fortune, so that a repeated number can be compared with the
        // screen it left.
        var last = shownDie() to shownFortune()
        var clicks = 0
        // Loops until all six faces are seen or 200 clicks are used. clicks++ is a post-increment,
        // so 0 to 199 pass, and the final assertion fails if any face never appeared.
        while (seen.size < 6 && clicks++ < 200) {
            rule.onNodeWithText(button).performClick()
            // Drawing the screen runs the design's own drawing code, clip shapes included.
            rule.onRoot().captureToImage()
            val die = shownDie()
            val fortune = shownFortune()
            // Checks the list index against the name: die 4 reads dice[3], whose resource entry
            // must be dice_4.
            assertEquals("dice_$die", rule.activity.resources.getResourceEntryName(dice[die - 1]))
            // Faces 1 to 3 may show any fortune, while faces 4 to 6 may only show one of the first
            // ten.
            val pool = if (die <= 3) rule.activity.fortune.toList() else rule.activity.fortune.take(10)
            assertTrue("design $die shows $fortune", fortune in pool)
            // The same number again leaves the screen as it was.
            if (die == last.first) assertEquals(last.second, fortune)
            seen += die
            last = die to fortune
        }
        assertEquals((1..6).toSet(), seen)
    }
}
