package com.braneVex.helloandroid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen that MainActivity sets: the theme's background behind the dice and fortune. */
@Composable
fun mainContent(activity: MainActivity) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        activity.DrawFanApp()
    }
}
