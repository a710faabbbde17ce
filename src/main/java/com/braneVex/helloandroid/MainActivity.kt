/*
 * A dice-roll screen built with Jetpack Compose, where each roll of a six-sided die shows a
 * matching die image and a drawing panel picked by the rolled number. DrawWithButtonAndImage keeps
 * the roll in remembered state, and the button writes a new value into it. That change recomposes
 * the column, which passes the value to DrawItem so one of six DrawItemN composables is shown.
 * Most panels also show a fortune taken at random from the fortune array and draw with the Purple,
 * Yellow and Red fields or the DrawSquares and DrawTriangle DrawScope helpers. Random choices made
 * directly in a composable body are not remembered, so they change whenever that composable
 * recomposes.
 */
package com.braneVex.helloandroid

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braneVex.helloandroid.ui.theme.DrawFansTheme
import kotlin.ranges.random

/**
 * Holds the fortune text and the shared colours as instance members, so every composable is
 * declared as a member function that can read them.
 */
class MainActivity : ComponentActivity(){
    /**
     * The array has 22 entries. Items 1 to 3 choose from all of them, while items 4 to 6 use 0..9
     * and so only reach the first ten.
     */
    val fortune = arrayOf(
        "Embrace the unexpected, for it holds the key to new opportunities. [AI]",
        "Your creativity will spark a brilliant idea that leads to success. [AI]",
        "In times of challenge, find strength within and conquer any obstacle. [AI]",
        "A journey awaits you; embrace the adventure that lies ahead. [AI]",
        "Good fortune is a magnet for positive vibes\u2014expect a wave of good energy. [AI]",
        "Seeds of hard work today will blossom into flowers of success tomorrow. [AI]",
        "Listen to your intuition; it will guide you on the path to fulfillment. [AI]",
        "The greatest risk is not taking one\u2014venture boldly into the unknown. [AI]",
        "A helping hand from a friend will bring unexpected joy into your life. [AI]",
        "Patience is a virtue that will unlock doors to your deepest desires. [AI]",
        "When the frequency of your thoughts and emotions elevate, the universe vibrate in harmony. [Einstein]",
        "When you know and you realize, you are onto your next step. [Paul Selig]",
        "When you focus what you do know, what you don't know will come clear to you. [Book of St. Thomaas]",
        "Whoever has something in his hand will receive more and whoever has nothing will be deprived of even the little that he has. [Book of St. Thomas]",
        "More we see the glass half-empty, the mirror principle will reflect more of it to you. [Quazi Johir]",
        "What you put in darkness, calls to you. [Paul Selig]",
        "You are what you love, not what loves you. [Paul Selig]",
        "Nato reports 100 nations are warring. Global conscience accepts this warring. I no longer go along with this. Peace is what I desire. [Aaron Abke]",
        "I am. I am. I am. [Paul Selig]",
        "I am loved. I am loved. I am loved. [Paul Selig]",
        "I am worthy. I am worthy. I am worthy. [Paul Selig]",
        "I am free. I am free. I am free. [Paul Selig]"
    )

    /**
     * Each colour is packed ARGB, and the leading 0xFF makes it fully opaque.
     */
    val Purple = Color(0xFF7E57C2)
    val Yellow = Color(0xFFFFCA28)
    val Red = Color(0xFFEF5350)

    /**
     * The composition is built only after super.onCreate has set up the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContent {
            // Wraps the content in the app theme so the Material components below pick up its
            // colours and typography.
            DrawFansTheme {

                mainContent(activity = this)
            }}
    }

    @Composable
    fun DrawFanApp() {
        // wrapContentSize(Alignment.Center) lets the column shrink to its contents after
        // fillMaxSize, then centres it within the full screen.
        DrawWithButtonAndImage(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
    }

    @Composable
    fun DrawItem(type: Int){
        // Any value outside 1..5, including 6, falls through to DrawItem6, so no roll is left
        // without a panel.
        when(type){
            1 -> DrawItem1()
            2 -> DrawItem2()
            3 -> DrawItem3()
            4 -> DrawItem4()
            5 -> DrawItem5()
            else -> DrawItem6()
        }
    }

    @Composable
    fun DrawWithButtonAndImage(modifier: Modifier = Modifier) {
        // remember keeps the roll across recompositions, and the initial value of 1 means the
        // first frame shows die face 1 with DrawItem1. Writing intValue invalidates every reader,
        // so the image, its description and the panel all update together.
        val diceState = remember{mutableIntStateOf(1)}
        // Maps the roll to a drawable, with else catching 6 in the same way DrawItem does.
        val diceRes = when(diceState.intValue){
            1 -> R.drawable.dice_1
            2 -> R.drawable.dice_2
            3 -> R.drawable.dice_3
            4 -> R.drawable.dice_4
            5 -> R.drawable.dice_5
            else -> R.drawable.dice_6
        }

        Column(modifier = modifier,
               horizontalAlignment = Alignment.CenterHorizontally,
               verticalArrangement = Arrangement.Top){

            // The rolled number as text serves as the accessibility description of the die image.
            Image(painterResource(diceRes), contentDescription = diceState.intValue.toString())

            // (1..6) is inclusive, so all six faces can come up, and the same number may repeat on
            // consecutive clicks.
            Button(onClick = { diceState.intValue = (1..6).random() }) { Text("Click to roll dice!") }

            // Placed last so the panel sits under the image and the button in the top-arranged
            // column.
            DrawItem(diceState.intValue)
        }
    }

    @Composable
    fun DrawItem1() {
        Spacer(modifier = Modifier.size(36.dp))

        // The Spacer has no height set, so these rectangles are drawn relative to its top edge.
        // The negative offsets push the drawing 20 px above its bounds, and drawBehind does not
        // clip it.
        Spacer(modifier = Modifier.fillMaxWidth().drawBehind{
            // first minus second gives 12dp for the side pieces: each is 12dp wide and 24dp tall,
            // while the centre bar is 24dp wide.
            val shape = Pair(36.dp, 24.dp)

            /* Left side */
            drawRect( Brush.verticalGradient(listOf(Color.Red, Color.Yellow)),
                topLeft = Offset(-20f, -20f),
                size = Size((shape.first - shape.second).toPx(), shape.second.toPx())  )

            /* Right side */
            drawRect( Brush.verticalGradient(listOf(Color.Red, Color.Yellow)),
                topLeft = Offset(size.width - (shape.first - shape.second).toPx() + 20f, -20f),
                size = Size((shape.first - shape.second).toPx(), shape.second.toPx())  )

            /* Rectangle */
            drawRect( Color.Yellow,
                topLeft = Offset((size.width - shape.second.toPx()) / 2, -20f),
                size = Size(shape.second.toPx(), (size.height - shape.first.toPx()) / 2 + 20f)  )
        })

        // The graphicsLayer clip cuts the background to DiamondShape. Because offset comes after
        // background, only the text moves by 10dp right and 5dp up, while the yellow fill stays in
        // place.
        Box(
            modifier = Modifier
                .size(200.dp)
                .graphicsLayer {
                    shape = DiamondShape()
                    clip = true
                }
                .background(Yellow)
                .offset(
                    10.dp, -5.dp
                )
        ) {
            // The index is drawn again on every recomposition of DrawItem1, so the fortune can
            // change even when the roll stays the same.
            Text(fortune[(fortune.indices).random()],
                 modifier = Modifier.align(Alignment.Center),
                 style = TextStyle(color = Color.Blue, fontSize = 16.sp)
            )
        }
    }

    @Composable
    fun DrawItem2() {
        // Not remembered, so each recomposition can switch to a different one of the three canvas
        // variants below.
        val random = (1..3).random()

        Spacer(modifier = Modifier.size(18.dp))
        // drawWithCache builds the gradient brush once and reuses it until the size changes.
        // Starting at -20 with a height of h/2+20, the rectangle fills the top half of this 24dp
        // strip plus 20 px above it.
        Spacer(Modifier.drawWithCache{
            val brush = Brush.verticalGradient( listOf(Red, Yellow) )
            onDrawBehind { drawRect( brush, topLeft = Offset(-20f, -20f),
                            size = Size(size.width+20, size.height/2+20) ) }}
            .fillMaxWidth()
            .height(24.dp))

        // The top edge is h/2-20 and the height is h/2+20, so the bottom lands exactly at h and
        // the band overlaps 20 px upward into the top half.
        Spacer(Modifier.drawWithCache{
            val brush = Brush.verticalGradient( listOf(Red, Yellow) )
            onDrawBehind { drawRect( brush,
                            topLeft = Offset(-20f, size.height/2-20),
                            size = Size(size.width+20, size.height/2+20) ) }}
            .fillMaxWidth()
            .height(24.dp))

        Spacer(modifier = Modifier.size(36.dp))
        // Only one of these three if blocks matches a given value, so exactly one canvas is drawn.
        if (random == 1) {
            // Plain canvas with no clip, so the overlapping squares show in full.
            Canvas(modifier = Modifier.size(200.dp)) { drawSquares() }
            Spacer(modifier = Modifier.size(2.dp))
        }
        if (random == 2) {Canvas(
            modifier = Modifier
                .size(200.dp)
                .graphicsLayer {
                    // The same square pattern is drawn, clipped through the layer to the Invert
                    // shape.
                    shape = Invert(RoundedCornerShape(32.dp))
                    clip = true
                }
        ) { drawSquares() }
            Spacer(modifier = Modifier.size(2.dp))
        }
        if (random == 3) {Canvas(
            modifier = Modifier
                .size(200.dp)
                .graphicsLayer {
                    // The outline uses fixed pixel coordinates and ignores the size and
                    // layoutDirection parameters, so it does not scale with the 200dp box on
                    // different densities.
                    shape =  GenericShape { size, layoutDirection ->
                        moveTo(72.5f, 57.6381f)
                        cubicTo(52.8869f, 53.3565f, 34.2713f, 51.5936f, 15.6558f, 49.8306f)
                        lineTo(9.04562f, 60.8224f)
                        lineTo(8.99719f, 63.0856f)
                        lineTo(8.94875f, 65.3488f)
                        cubicTo(7.92458f, 113.205f, 0.414162f, 146.386f, 0.5f, 146.5f)
                        lineTo(0.5f, 150.5f)
                        lineTo(60f, 154.5f)
                        lineTo(60f, 103.15f)
                        lineTo(60f, 153.5f)
                        lineTo(60f, 103.5f)
                        lineTo(73.5f, 103.5f)
                        lineTo(85.5f, 103.5f)
                        lineTo(87.5f, 102.65f)
                        lineTo(87.5f, 71f)
                        lineTo(88f, 101.15f)
                        lineTo(88f, 102.3f)
                        lineTo(112.5f, 103.15f)
                        lineTo(112.5f, 153.5f)
                        lineTo(114.475f, 154.5f)
                        lineTo(139.5f, 102.3f)
                        lineTo(140.5f, 101.65f)
                        lineTo(141.075f, 103.15f)
                        lineTo(164.5f, 103.5f)
                        lineTo(165f, 153.5f)
                        lineTo(195f, 151.5f)
                        lineTo(195f, 74f)
                        lineTo(195f, 102.5f)
                        lineTo(188f, 92.5f)
                        lineTo(179f, 69.5f)
                        lineTo(179f, 133.5f)
                        lineTo(180.5f, 98.5f)
                        lineTo(175.5f, 62.5f)
                        lineTo(179f, 46.65f)
                        lineTo(165.5f, 53.15f)
                        lineTo(157.5f, 59.15f)
                        lineTo(132.5f, 45.35f)
                        lineTo(120.925f, 46.7622f)
                        lineTo(120.925f, 48.5f)
                        lineTo(120f, 82f)
                        lineTo(119f, 49.5f)
                        lineTo(119f, 82.5f)
                        lineTo(110.5f, 55.65f)
                        lineTo(87.5f, 50.0002f)
                        lineTo(76.5f, 61.6887f)
                        lineTo(72.5f, 57.6381f)
                        // After close(), the current point returns to the contour's start, so the
                        // lineTo calls below open a second contour from that point.
                        close()
                        lineTo(72.5f, 104.65f)
                        lineTo(93.5f, 103.15f)
                        lineTo(94f, 66.6501f)
                        lineTo(93.5f, 103.15f)
                        lineTo(105.5f, 104.15f)
                        lineTo(107.5f, 102.65f)
                        close()
                    }
                }
        ) { drawSquares() }
        }


        // From x -20 to w/2 and y -20 to h/2, this fills the top-left quarter of the strip.
        Spacer(Modifier.drawWithCache{
            val brush = Brush.verticalGradient( listOf(Red, Yellow) )
            onDrawBehind { drawRect( brush, topLeft = Offset(-20f, -20f),
                           size = Size((size.width/2)+20, (size.height/2)+20) ) }}
            .fillMaxWidth()
            .height(24.dp))

        // This runs from (w/2-20, h/2-20) to exactly (w, h), filling the bottom-right quarter and
        // mirroring the previous strip.
        Spacer(Modifier.drawWithCache{
            val brush = Brush.verticalGradient( listOf(Red, Yellow) )
            onDrawBehind { drawRect( brush,
                    topLeft = Offset((size.width/2) - 20, (size.height/2) - 20),
                    size = Size(size.width/2 + 20, size.height/2 + 20) ) } }
            .fillMaxWidth()
            .height(24.dp))


        // aspectRatio(3f/2) on the full width gives a box two thirds as tall as it is wide, which
        // centres the fortune text.
        Box(modifier = Modifier
            .padding(10.dp)
            .aspectRatio(3f/2)
            .fillMaxWidth()) {
            Text(fortune[(fortune.indices).random()],
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.White, fontSize = 24.sp)
            )
        }
    }

    /**
     * Every square is 100dp. The second is offset by 25dp and the third by 50dp, so together they
     * reach 150dp, which fits inside the 200dp canvases that call this.
     */
    private fun DrawScope.drawSquares() {
        val size = Size(100.dp.toPx(), 100.dp.toPx())
        drawRect(Red, size = size)
        drawRect( Purple, topLeft = Offset(size.width / 4, size.height /4), size = size )
        drawRect( Yellow, topLeft = Offset((size.width / 4) * 2, (size.height /4) * 2), size = size  )

    }

    @Composable
    fun DrawItem3() {
        Spacer(modifier = Modifier.size(36.dp))
        // The dark-grey 3:2 box is the backdrop, and the canvas inside it is padded by 8dp.
        Box(modifier = Modifier
            .padding(16.dp / 2)
            .aspectRatio(3f / 2)
            .fillMaxWidth()
            .background(Color.DarkGray)
        ) {
            // This lambda is built on every recomposition and passed to the Canvas below as its
            // onDraw.
            val d: (DrawScope.() -> Unit) = {
                /* LEFT SIDE */
                drawPath(
                    path = Path().apply {
                        // Starts 5 px above the bottom-left corner. Both control points lie at
                        // h-400 and h-1000, well above short canvases, which pulls the curve
                        // toward the left edge before it ends just right of centre at the top.
                        moveTo(10f, size.height - 5)
                        cubicTo(10f,
                            size.height - 400f,
                            10f,
                            size.height - 1000f,
                            (size.width/2) + 5f,
                                5f)
                        // These lines return along the left edge and down past the bottom, so the
                        // filled area is the sliver between the curve and the left side.
                        lineTo(0f, 5f)
                        lineTo(0f, size.height + 5)
                        close()
                    },
                    Brush.horizontalGradient(
                        listOf(Purple, Red),
                        startX = 10f,
                        endX = (size.width / 2)
                    )
                )
                /* RIGHT SIDE */
                drawPath(
                    path = Path().apply {
                        // Mirrors the left side, curving from just right of centre at the bottom
                        // up to just left of centre at the top. The following lines close the
                        // shape along the right edge.
                        moveTo((size.width/2) + 16f, size.height)
                        cubicTo(size.width - 10,
                            size.height - 300f,
                            size.width - 10,
                            size.height - 1000f,
                            (size.width/2) - 8f,
                            -5f)
                        lineTo(size.width, -5f)
                        lineTo(size.width, size.height + 5)
                        close()
                    },
                    Brush.horizontalGradient(
                        listOf(Yellow, Purple),
                        startX = 13f,
                        endX = (size.width / 2) - 5
                    )
                )

                drawCircle(Color.Red, center = Offset(size.width / 2, size.height / 2), radius = 50f)
                drawCircle(Color.Green, center = Offset(size.width / 4, size.height / 4), radius = 25f)
                drawCircle( Color.Yellow, center = Offset((size.width / 4) * 3, (size.height / 4) * 3), radius = 50f)
                drawRect(Color.Blue, topLeft = Offset(size.width / 4, size.height / 8), size = Size(50f, 50f))
            }

            // Hands the prebuilt lambda to Canvas, which runs it on every draw pass.
            Canvas(modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .aspectRatio(3f/2), onDraw = d)
        }

        Box(
            modifier = Modifier
                .padding(10.dp)
                .aspectRatio(3f /2)
                .fillMaxWidth(),
        ) {
            // This index is drawn again on each recomposition, in the same way as in DrawItem1.
            Text(fortune[(fortune.indices).random()] ,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.White, fontSize = 24.sp)
            )
        }
    }

    @Composable
    fun DrawItem4() {
        Spacer(modifier = Modifier.size(36.dp))
        Box( modifier = Modifier    .padding(10.dp)
            .aspectRatio(3f/2)
            .fillMaxWidth(),
            ) {
            
            // A value from 1 to 25, picked again whenever DrawItem4 recomposes.
            val num = (1..25).random()

            // remember(num) reuses the lambda only while num is unchanged. The random calls inside
            // run on every draw pass, so each redraw shows new shapes.
            val d: (DrawScope.() -> Unit) = remember(num) { {

                (0.. num).forEach { _ ->
                    val path = Path().apply { 
                        // The four corners fall in x 32..128 px and y 32..160 px, so the quads
                        // stay near the top-left of the canvas regardless of its size.
                        moveTo(
                            (32..32*4).random().toFloat(),
                            (32..32*5).random().toFloat() )
                        lineTo(
                            (32..32*4).random().toFloat(),
                            (32..32*5).random().toFloat() )
                        lineTo(
                            (32..32*4).random().toFloat(),
                            (32..32*5).random().toFloat() )
                        lineTo(
                            (32..32*4).random().toFloat(),
                            (32..32*5).random().toFloat() )
                        close() }

                    // The same path is filled yellow first and then stroked grey, so the 3 px
                    // outline sits on top of the fill.
                    drawPath( path, color = Color.Yellow)
                    drawPath( path, color = Color.Gray,
                        style = Stroke(width = 3.0f, miter = 0f)
                    )

                    /* Rectangle */
                    drawRect( Color.Red,
                        topLeft = Offset(
                            (0.. (size.width/2).toInt()).random().toFloat(),
                            (-20 .. 20).random().toFloat()),
                        size = Size( (32..32*5).random().toFloat(),
                            (24..32*5).random().toFloat())  )
                }

            } }

            // fillMaxSize fills the padded 3:2 box, so size inside d is that box's size.
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = d)
        }

        Box(
            modifier = Modifier
                .padding(10.dp)
                .aspectRatio(3f /2)
                .fillMaxWidth(),
        ) {
            Text(fortune[(0..9).random()] ,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.White, fontSize = 24.sp)
            )
        }
    }

    @Composable
    fun DrawItem5() {
        Spacer(modifier = Modifier.size(36.dp))

        // This is the same diamond clip and text offset as in DrawItem1, but at 280dp.
        Box(
            modifier = Modifier
                .size(280.dp)
                .graphicsLayer {
                    shape = DiamondShape()
                    clip = true
                }
                .background(Yellow)
                .offset(
                    10.dp,
                    -5.dp
                )
        ) {
            Text(fortune[(0..9).random()] ,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.Blue, fontSize = 24.sp)
            )
        }

        // clip comes before background, so the teal fill is cut to a 200dp circle.
        Box(modifier = Modifier
            .size(200.dp)
            .clip(CircleShape)
            .background(Color(0xFF4DB6AC)))
    }

    @Composable
    fun DrawItem6() {
        Box( modifier = Modifier    .padding(16.dp/2)
            .aspectRatio(3f/2)
            .fillMaxWidth().background(Color.DarkGray),
            ) {

            // The colour and y1 are drawn again on every draw pass, so each redraw can change the
            // triangle.
            Canvas(modifier = Modifier.fillMaxWidth()) {
                // Generate random color
                val color = when ((1..6).random()) {
                    1 -> Color.Blue
                    2 -> Color.Red
                    3 -> Color.Green
                    4 -> Color.Yellow
                    5 -> Color.Cyan
                    else -> Color.Magenta
                }

                // Generate random coordinates
                val y1 = (200..800).random().toFloat()
                // Adding dy (10..50 px) to size.height puts both base corners below the canvas's
                // bottom edge.
                val dy = (10..50).random().toFloat()

                // Calculate the points of the triangle
                val x1 = size.width / 2
                // The base corners sit 100 px in from each side, and the apex is centred
                // horizontally at the random height y1 (200..800 px).
                val x2 = 100f
                val y2 = size.height + dy
                val x3 = size.width - 100f
                val y3 = size.height + dy

                // Draw the triangle
                drawTriangle(x1, y1, x2, y2, x3, y3, color)
            }
        }

        Box(
            modifier = Modifier
                .padding(10.dp)
                .aspectRatio(3f /2)
                .fillMaxWidth()

        ) {
            // Only the first ten fortunes can appear here, in the same way as in items 4 and 5.
            Text(fortune[(0..9).random()] ,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(color = Color.White, fontSize = 24.sp)
            )
        }
    }

    /**
     * The path is left open after the third point. With the default fill style it is still filled
     * as a closed triangle.
     */
    private fun DrawScope.drawTriangle(
        x1: Float, y1: Float,
        x2: Float, y2: Float,
        x3: Float, y3: Float, color: Color) {
        val path = Path().apply {
            moveTo(x1, y1)
            lineTo(x2, y2)
            lineTo(x3, y3)
        }
        drawPath(path = path, color = color )
    }

}
