/*
 * Shows a dialog of colour swatches that lets the user pick an app theme. onCreate inflates the
 * layout, routes every swatch and the cancel button to onClick, and sizes the window. onClick
 * turns a swatch id into a theme key and passes it to applyTheme. applyTheme closes the dialog,
 * saves the key in the shared config preferences and publishes it through appViewModel.themeState,
 * so observers of that state can restyle the app.
 */
package com.zenlazo.learn.app.common.theme

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

class ThemePickerDialog(context: Context) : Dialog(context), View.OnClickListener {

    /**
     * Each swatch id maps to one fixed theme key, cancel only closes the dialog, and a click from
     * any other view is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.colorDeepPink -> applyTheme("app_theme_pink")
            R.id.colorHotPink -> applyTheme("app_theme_pink2")
            R.id.colorRed -> applyTheme("app_theme_red")
            R.id.colorYellow -> applyTheme("app_theme_yellow")
            R.id.colorGreen -> applyTheme("app_theme_green")
            R.id.colorBlue -> applyTheme("app_theme_blue")
            R.id.colorPurple -> applyTheme("app_theme_purple")
            R.id.colorBrown -> applyTheme("app_theme_brown")
            R.id.colorOrange -> applyTheme("app_theme_orange")
            R.id.buttonCancel -> dismiss()
        }
    }

    /**
     * Closes the dialog first, then compares the choice with the stored key, which is blue when
     * none is saved. Picking the current theme therefore neither rewrites the preference nor emits
     * a new themeState value.
     */
    fun applyTheme(theme: String) {
        dismiss()
        val oldTheme = sp("shared_file_config_all").getString("key_app_theme", "app_theme_blue")
            ?: "app_theme_blue"
        if (oldTheme != theme) {
            sp("shared_file_config_all").putString("key_app_theme", theme)
            appViewModel.themeState.value = theme
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_theme_picker)
        findViewById<View>(R.id.colorDeepPink).setOnClickListener(this)
        findViewById<View>(R.id.colorHotPink).setOnClickListener(this)
        findViewById<View>(R.id.colorRed).setOnClickListener(this)
        findViewById<View>(R.id.colorYellow).setOnClickListener(this)
        findViewById<View>(R.id.colorGreen).setOnClickListener(this)
        findViewById<View>(R.id.colorBlue).setOnClickListener(this)
        findViewById<View>(R.id.colorPurple).setOnClickListener(this)
        findViewById<View>(R.id.colorBrown).setOnClickListener(this)
        findViewById<View>(R.id.colorOrange).setOnClickListener(this)
        findViewById<View>(R.id.buttonCancel).setOnClickListener(this)
        window?.apply {
            attributes = attributes.apply {
                // Sets the dialog to 80% of the screen width; for example, a screen 1080 px wide
                // gives a dialog 864 px wide.
                width = (this@ThemePickerDialog.context.resources.displayMetrics.widthPixels * 0.8).toInt()
            }
        }
    }
}
