/*
 * Hosts the app's single-activity navigation: onCreate wires the toolbar, drawer and navigation
 * view to one NavController, then starts side tasks (update check, remote config fetch, messaging
 * topic subscriptions) whose results go to separate listener objects. Destination changes are
 * written into sharedViewModel.currentScreen and handed to DestinationLogoListener. The menu and
 * Up handlers route through NavigationUI, so they depend on navController and appBarConfiguration,
 * which onCreate must assign first.
 */
package com.evdavik.translator.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.repository.TaskOutcomeListener
import com.evdavik.translator.extension.getColorCompat
import com.evdavik.translator.extension.dpToPx
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate; reading these before that throws UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The activity binding, for DestinationLogoListener, which is outside the class.
     */
    val mainBinding get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is created.
        setTheme(R.style.Theme_Translator)
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appBar.toolbar)
        drawerLayout = binding.drawerLayout
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.appBar.content.hostFragment.id) as NavHostFragment
        navController = NavHostFragment.findNavController(navHostFragment)
        // Only the graph's start destination counts as top level, so the toolbar shows the drawer
        // icon there and an Up arrow everywhere else.
        appBarConfiguration = AppBarConfiguration(navController.graph, drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView
            .setupWithNavController(navController)

        //  fix for drawer menu icon color
        binding.navView.setBackgroundColor(this.getColorCompat(R.color.colorSurface))
        // Toolbar icons such as the navigation button are added as child views after setup, so
        // they are restyled when they are attached instead of here directly.
        binding.appBar.toolbar.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is ImageView) {
                    val imageView = child
                    val params =
                        imageView.layoutParams as ViewGroup.MarginLayoutParams
                    // With dpToPx(24), an icon measures 24dp per side on any density; the 12dp and
                    // 16dp margins space it from the edge and the title.
                    params.width = dpToPx(24)
                    params.height = dpToPx(24)
                    val leftMargin = dpToPx(12)
                    val rightMargin = dpToPx(16)
                    params.setMargins(leftMargin, 0, rightMargin, 0)
                    val tintColor: Int? = this@MainActivity.getColorCompat(R.color.colorOnBackground)
                    // A null colour clears any tint rather than leaving a previous one in place.
                    if (tintColor == null) {
                        ImageViewCompat.setImageTintList(imageView, null)
                    } else {
                        ImageViewCompat.setImageTintMode(imageView, PorterDuff.Mode.SRC_ATOP)
                        ImageViewCompat.setImageTintList(
                            imageView, ColorStateList.valueOf(tintColor)
                        )
                    }
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })

        navController
            .addOnDestinationChangedListener(
                NavController.OnDestinationChangedListener { controller, destination, arguments ->
                    when (destination.id) {
                        R.id.translateFragment -> {
                            // Destinations not listed leave currentScreen unchanged, so it keeps
                            // the last of 0 (translate) or 1 (offline).
                            sharedViewModel.currentScreen.value = 0
                        }
                        R.id.offline_screen -> {
                            sharedViewModel.currentScreen.value = 1
                        }
                        else -> {}
                    }
                })
        navController.addOnDestinationChangedListener(DestinationLogoListener(this))

        // ACTION_PROCESS_TEXT arrives when the user picks this app for text selected in another
        // app.
        if (getIntent()?.action == Intent.ACTION_PROCESS_TEXT) {
            var query: String? = null
            // EXTRA_PROCESS_TEXT exists only from API 23; below that, pendingText is set to null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                query = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)
            }
            sharedViewModel.pendingText.value = query
        }

        // check for an app update
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(AppUpdateSuccessListener(this, 1))

        // remote config
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .apply(FetchIntervalSettings(this))
            .build()

        // The minimum fetch interval is the stored one (minimumFetchInterval); within it a fetch
        // uses the cached result instead of going to the server.
        val config = FirebaseRemoteConfig.getInstance()
        // Settings and defaults are applied before fetching; until fetched values are activated,
        // the XML defaults answer every read.
        config.setConfigSettingsAsync(configSettings)
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        // The Activity-scoped listener is removed when this activity stops, so it cannot run
        // against a stopped activity.
        config.fetchAndActivate().addOnCompleteListener(this, RemoteConfigFetchListener(this))
        remoteConfig = config
        //stuff for firebase msg subscription
        val messaging = FirebaseMessaging.getInstance()
        // Each topic gets its own listener carrying the topic name, so outcomes can be reported
        // per topic.
        messaging.subscribeToTopic("general")
            .addOnCompleteListener(TaskOutcomeListener(this, "general"))
        messaging.subscribeToTopic("news")
            .addOnCompleteListener(TaskOutcomeListener(this, "news"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An item whose id matches a graph destination navigates there; any other item falls back
        // to the default handling.
        return NavigationUI.onNavDestinationSelected(item, navController)
                || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // At a top-level destination this opens the drawer; elsewhere it pops back, and if neither
        // applies the default handling runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    companion object {
        /**
         * This is the same index that translateFragment writes to currentScreen.
         */
        const val DEFAULT_INDEX = 0
    }
}
