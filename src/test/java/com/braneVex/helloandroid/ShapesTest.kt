/*
 * Checks shape outlines by hit-testing. Each shape is laid out in a 200 by 200 box at density 1,
 * its path becomes an Android Region clipped to that box, and single pixels are tested against it.
 */
package com.braneVex.helloandroid

import android.graphics.Region
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapesTest {
    private fun Shape.holds(x: Int, y: Int): Boolean {
        // The cast throws for rectangle or rounded outlines, but both shapes under test return
        // generic paths.
        val outline = createOutline(Size(200f, 200f), LayoutDirection.Ltr, Density(1f)) as Outline.Generic
        return Region().apply { setPath(outline.path.asAndroidPath(), Region(0, 0, 200, 200)) }.contains(x, y)
    }

    @Test
    fun diamondHoldsItsCentreAndInvertHoldsWhatLiesOutsideItsShape() {
        assertTrue(DiamondShape().holds(100, 100))
        assertFalse(DiamondShape().holds(5, 5))
        val inverted = Invert(RoundedCornerShape(32.dp))
        // At density 1 the 32 dp radius rounds away pixel (2,2), so it lies outside the rounded
        // rectangle and inside its inversion.
        assertTrue(inverted.holds(2, 2))
        assertFalse(inverted.holds(100, 100))
    }
}
