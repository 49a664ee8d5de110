/*
 * Walks MainActivity's drawer through every destination in turn. For each id it opens the drawer
 * and clicks the menu view with that id. It then waits until the navigation controller reports
 * that id and the current fragment's view is shown. Last, it checks that the fragment's class
 * matches the destination and that the drawer has closed.
 */
package com.evdavik.translator.ui.main

import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.FragmentNavigator
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Issue 4: every destination of MainActivity's drawer opens without a crash. */
class DrawerTest : AppTest() {

    private fun tapInDrawer(id: Int) {
        activity.drawerLayout.openDrawer(GravityCompat.START)
        activity.mainBinding.navView.findViewById<View>(id).performClick()
    }

    @Test
    fun everyDrawerDestinationOpens() {
        launch()
        val destinations = listOf(R.id.offline_screen, R.id.historyFragment, R.id.favouriteFragment,
            R.id.notificationFragment, R.id.settingsFragment, R.id.aboutFragment, R.id.translateFragment)
        for (id in destinations) {
            tapInDrawer(id)
            assertTrue(idle(5) { activity.navController.currentDestination?.id == id && fragment.view?.isShown == true })
            val screen = activity.navController.currentDestination as FragmentNavigator.Destination
            // Compares class names, so a destination wired to the wrong fragment class fails here
            // even though navigation reached the right id.
            assertEquals(screen.className, fragment.javaClass.name)
            assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        }
    }
}
