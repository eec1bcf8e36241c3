// Stand-in for TagsEditText (mabbas007): an EditText whose text is read as a list of tags. Commas and
// line breaks always end a tag; spaces end one too unless tags with spaces are enabled.
package mabbas007.tagsedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class TagsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var tagsWithSpaces = false

    /** The tags in the text, in order, without empty ones. */
    val tags: List<String>
        get() {
            val separators = if (tagsWithSpaces) Regex("[,\\n]") else Regex("[,\\s]")
            return (text?.toString() ?: "").split(separators).map { it.trim() }.filter { it.isNotEmpty() }
        }

    fun setTagsWithSpacesEnabled(enabled: Boolean) {
        tagsWithSpaces = enabled
    }

    /** Replaces the text with these tags; null or blank ones are left out. */
    fun setTags(vararg tags: String?) {
        val separator = if (tagsWithSpaces) ", " else " "
        setText(tags.filterNotNull().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(separator))
    }
}
