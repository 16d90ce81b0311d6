package tellenix.bokercc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.tellenix.ixbebex.live.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat emoji: a face is written into the message as its tag "[em2_NN]" and shown as an image.
 * {@link #faces} holds the tags in grid order; its last entry is the delete key.
 */
public final class FaceEmojiParser {

    private static final int FACE_COUNT = 20;
    private static final Pattern FACE = Pattern.compile("\\[em2_(\\d{2})\\]");

    public static final List<String> faces;

    static {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= FACE_COUNT; i++) {
            list.add(String.format(java.util.Locale.ROOT, "[em2_%02d]", i));
        }
        list.add("");
        faces = Collections.unmodifiableList(list);
    }

    private FaceEmojiParser() {
    }

    /** The grid image of position, shown at level position + 1; the last position is the delete key. */
    public static int faceImage(int position) {
        return position == faces.size() - 1 ? R.drawable.live_face_delete : R.drawable.live_face;
    }

    /** Puts the face at position into the text at the cursor, shown as its image. */
    public static void insertFace(Context context, EditText editText, int position) {
        String tag = faces.get(position);
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), parse(context, new SpannableString(tag)));
    }

    /** Deletes the face or character before the cursor. */
    public static void deleteFace(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        int start = end - 1;
        if (text.charAt(start) == ']') {
            Matcher m = FACE.matcher(text.subSequence(0, end));
            while (m.find()) {
                if (m.end() == end) {
                    start = m.start();
                }
            }
        }
        text.delete(start, end);
    }

    /** Shows every known face tag in text as its image. */
    public static CharSequence parseFaceMsg(Context context, SpannableString text) {
        Matcher m = FACE.matcher(text);
        while (m.find()) {
            int index = Integer.parseInt(m.group(1));
            if (index < 1 || index > FACE_COUNT) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(R.drawable.live_face, context.getTheme());
            drawable.setLevel(index);
            int size = (int) (context.getResources().getDisplayMetrics().density * 20);
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static CharSequence parse(Context context, SpannableString text) {
        return parseFaceMsg(context, text);
    }
}
