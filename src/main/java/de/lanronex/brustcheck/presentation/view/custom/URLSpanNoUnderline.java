package de.lanronex.brustcheck.presentation.view.custom;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link that opens its URL like URLSpan, drawn without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
