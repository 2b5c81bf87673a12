/*
 * Renders a one-line GIF search row with a back button, an embedded Android EditText and a search
 * button. Typing flows from the EditText's text watcher into a remembered Compose string, which
 * the search button hands to the onSearch callback. Both buttons write shared keyboard
 * preferences: back clears the stored query and hides search, while search hides the row and turns
 * the GIF view on. The text field's focus state is copied into a smartbar preference.
 */
package dev.garroren.florisboard.neweditings.newgifs

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.text.Editable
import android.text.TextWatcher
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.AppPrefs

@Composable
fun CustomSearchBar(
    prefs: AppPrefs,
    textColor: Color,
    onSearch: (String) -> Unit
) {

    // Holds the latest text from the EditText. It starts empty, so pressing search before typing
    // passes an empty string to onSearch.
    var searchText by remember { mutableStateOf("") }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 10.dp)
            .padding(vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Icon(
            modifier = Modifier
                .background(Color.Transparent, CircleShape)
                .clickable {
                    // Resets the saved query to empty and then hides the search row. The local
                    // searchText is not reset here.
                    prefs.keyboard.queryToSearch.set("")
                    prefs.keyboard.showSearch.set(false)
                },
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back",
            tint = textColor
        )

        // The factory inflates the layout once, and the update block runs after it and again on
        // recomposition, reapplying the hint and colours from the current textColor. The layout
        // must contain translatorEdit, or the !! throws. fillMaxWidth(0.9f) takes nine tenths of
        // the width left after the back icon, leaving room for the search icon.
        AndroidView(
            factory = {
                LayoutInflater.from(it).inflate(R.layout.translator, null)
            },
            modifier = Modifier
                .then(Modifier.padding(horizontal = 10.dp))
                .fillMaxWidth(0.9f),
            update = { view ->
                val editText = view.findViewById<EditText>(R.id.translatorEdit)!!
                editText.setHint(R.string.gifs__search_in_giphy)
                editText.setTextColor(textColor.toArgb())
                editText.setHintTextColor(textColor.toArgb())

                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Copies the field's full text into Compose state after each edit. The
                        // other two watcher callbacks are left empty.
                        searchText = s.toString()
                    }
                })

                val outAttrs = EditorInfo()
                outAttrs.packageName = view.context.packageName
                outAttrs.fieldId = editText.id

                editText.onCreateInputConnection(outAttrs)

                editText.setOnFocusChangeListener { _, isFocused ->
                    prefs.smartbar.isFocusedTranslator.set(isFocused)
                }
            },
        )

        Icon(
            modifier = Modifier
                .background(colorResource(id = R.color.colorPrimary), CircleShape)
                .clickable {
                    // Sends the text captured by the watcher rather than reading it from the view,
                    // then swaps the search row for the GIF view.
                    onSearch(searchText)
                    prefs.keyboard.showSearch.set(false)
                    prefs.keyboard.showGifs.set(true)
                },
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = textColor
        )
    }
}
