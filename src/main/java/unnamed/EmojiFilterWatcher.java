package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.NoEmojEditText;

/**
 * 过滤表情输入: text pasted or typed with an emoji is put back to what it was before, with a toast.
 */
public class EmojiFilterWatcher implements TextWatcher {
    final NoEmojEditText editText;

    public EmojiFilterWatcher(NoEmojEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Remembers the cursor and the text, unless this change is our own restore.
        if (!NoEmojEditText.isEmojiDetected(editText)) {
            NoEmojEditText.setLastLength(editText, editText.getSelectionEnd());
            NoEmojEditText.setLastText(editText, s.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (NoEmojEditText.isEmojiDetected(editText)) {
            // The change made by setText below: nothing to check.
            NoEmojEditText.setEmojiDetected(editText, false);
            return;
        }
        // An emoji takes two chars (a surrogate pair), so shorter input is never one.
        if (count >= 2 && NoEmojEditText.containsEmoji(s.subSequence(start, start + count).toString())) {
            NoEmojEditText.setEmojiDetected(editText, true);
            Toast.makeText(NoEmojEditText.getHostContext(editText), R.string.emoji_not_supported, Toast.LENGTH_SHORT).show();
            editText.setText(NoEmojEditText.getLastText(editText));
            CharSequence text = editText.getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, Math.min(NoEmojEditText.getLastLength(editText), text.length()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
