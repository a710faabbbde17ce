package com.braneVex.helloandroid.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material 3 theme. It is dark, so that the white fortunes of DrawItem2, 3, 4 and 6 can
 * be read.
 */
@Composable
fun DrawFansTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}
