/*
 * The start command (README): starts the dictionary stand-in, then the app under Robolectric as
 * Android would (App from the manifest, MainActivity from the launcher intent), and prints what the
 * screen shows. Arguments are a user's steps, each followed by the screen again: an id name to tap,
 * `id=text` to type into a field, `back`, or `relaunch` to close the activity and launch it anew.
 */
package com.evdavik.translator.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import com.evdavik.translator.ui.main.MainActivity
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.DictionaryServer

/**
 * JUnitCore builds StartScreen itself and passes it no arguments, so the steps travel in a system
 * property instead. Failure traces are printed before exiting, and the exit code is 0 only when
 * the test passed.
 */
fun main(args: Array<String>) {
    DictionaryServer.start()
    // Steps are joined by newlines here and split back by lines() in start, so a single step must
    // not contain a newline.
    System.setProperty("start.steps", args.joinToString("\n"))
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * HostRunner installs the manifest's providers; NATIVE graphics makes root.draw in picture paint
 * real pixels.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    private var shot = 0
    /**
     * The last toast already printed; show compares by identity, so each toast is printed once
     * rather than after every later step.
     */
    private var toast: Toast? = null

    @Test
    fun start() {
        var controller = launch()
        show(controller.get(), "launch")
        for (step in System.getProperty("start.steps", "").lines().filter { it.isNotBlank() }) {
            val activity = controller.get()
            when {
                step == "relaunch" -> {
                    controller.pause().stop().destroy()
                    controller = launch()
                }
                step == "back" -> dialog()?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
                "=" in step -> (find(activity, step.substringBefore("=")) as TextView).text = step.substringAfter("=")
                else -> if (!performMenuItem(activity.window.decorView, step)) find(activity, step).performClick()
            }
            show(controller.get(), step)
        }
    }

    private fun launch(): ActivityController<MainActivity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup takes the activity through create, start and resume until it is visible, as a
        // launch from the home screen would.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun find(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        // Ids are looked up by name in the app's package; a shown dialog is searched first,
        // because it lies over the activity.
        return dialog()?.findViewById(id) ?: activity.window.decorView.findViewById(id) ?: error("No view with id $idName on screen")
    }

    /** The dialog over the activity, if one shows: it takes the taps and back first. */
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** A drawer or toolbar menu item has no view of its own: its id runs the item, as a tap on it does. */
    private fun performMenuItem(view: View, idName: String): Boolean {
        val id = view.resources.getIdentifier(idName, "id", view.context.packageName)
        val menu = (view as? NavigationView)?.menu ?: (view as? Toolbar)?.menu
        // The item runs, and the walk stops at the first menu that has it; visibility is not
        // checked, so an item in a closed drawer runs too.
        if (id != 0 && menu?.findItem(id) != null) return true.also { menu.performIdentifierAction(id, 0) }
        return view is ViewGroup && (0 until view.childCount).any { performMenuItem(view.getChildAt(it), idName) }
    }

    private fun show(activity: Activity, step: String) {
        // Work the app queued (database, stand-ins) finishes before the screen is read; the main
        // looper's clock moves on with the wait, so delayed work (a dialog after 250 ms) runs too.
        repeat(20) { shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        println("== after $step")
        print(activity.window.decorView, 0)
        picture(activity.window.decorView)
        // A dialog has its own window, so it is printed and pictured from its own decor view.
        dialog()?.window?.decorView?.let { println("-- dialog over it"); print(it, 0); picture(it) }
        // A toast shown since the last step (a message such as a failed ad load).
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("-- toast \"${ShadowToast.getTextOfLatestToast()}\"") }
    }

    private fun picture(root: View) {
        // State animations (a ticked check box) are drawn finished, as the screen shows them soon after.
        root.jumpDrawablesToCurrentState()
        // A view that is not yet laid out has zero size, which createBitmap rejects, so such a
        // view gets no picture.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start/screen-${shot++}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(picture: ${file.path})")
        }
    }

    private fun print(view: View, depth: Int) {
        // A hidden view is left out together with its whole subtree.
        if (!view.isShown) return
        // A view whose id was set in code has no resource name, so getResourceEntryName throws;
        // runCatching turns that into no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            // Only views with a name or text are printed, but depth still grows through the
            // unprinted ones, so the indentation follows the full tree.
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), depth + 1) }
    }
}
