/*
 * Builds two Compose clip shapes: a diamond with its corners at the midpoints of the box's edges,
 * and a wrapper that removes another shape's outline from the full bounds. Both return a generic
 * path outline built anew for each size, so they nest; Invert(DiamondShape()) gives the four
 * corner triangles.
 */
package com.braneVex.helloandroid

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The diamond through the midpoints of the four edges. */
class DiamondShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        Outline.Generic(Path().apply {
            // In a 200 by 200 box the corners are (100,0), (200,100), (100,200) and (0,100), taken
            // clockwise from the top.
            moveTo(size.width / 2, 0f)
            lineTo(size.width, size.height / 2)
            lineTo(size.width / 2, size.height)
            lineTo(0f, size.height / 2)
            close()
        })
}

/** The bounds less the given shape's outline: what lies outside it. */
class Invert(private val shape: Shape) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bounds = Path().apply { addRect(size.toRect()) }
        // The inner shape gets the same size, direction and density, so its outline lines up with
        // the rectangle it is cut from.
        val inner = Path().apply { addOutline(shape.createOutline(size, layoutDirection, density)) }
        return Outline.Generic(Path().apply { op(bounds, inner, PathOperation.Difference) })
    }
}
