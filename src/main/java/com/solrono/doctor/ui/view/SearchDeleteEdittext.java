/*
 * Builds a search box from layout_delete_edittext with a left image that submits, an EditText, and
 * a right image that clears. The view registers itself as the text watcher and click listener. It
 * shows the clear image only while there is text and forwards events to three optional listeners
 * set through its setters.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrono.doctor.R;

import unnamed.OnSearchCleanListener;
import unnamed.ResultCallback;
import unnamed.TextChangeListener;

public class SearchDeleteEdittext extends LinearLayout implements TextWatcher,
		View.OnClickListener {

	private Context context = null;
	private LayoutInflater inflater = null;
	private ImageView clearButton = null;
	private ImageView searchButton = null;
	private EditText editText = null;
	private ResultCallback searchListener = null;
	private OnSearchCleanListener cleanListener = null;
	private TextChangeListener textChangeListener = null;

	public SearchDeleteEdittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.layout_delete_edittext, this);

		searchButton = (ImageView) findViewById(R.id.img_delete_edittext_left);
		searchButton.setOnClickListener(this);

		clearButton = (ImageView) findViewById(R.id.img_delete_edittext_right);
		clearButton.setOnClickListener(this);
		// Hidden at start because the field is empty; onTextChanged toggles it afterwards.
		clearButton.setVisibility(View.INVISIBLE);

		editText = (EditText) findViewById(R.id.etxt_delete_edittext_content);
		editText.addTextChangedListener(this);

		setWillNotDraw(false);
	}

    public SearchDeleteEdittext(Context context) {
        this(context, null);
    }
    public SearchDeleteEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.INVISIBLE);
		}

		// Notified after the clear image visibility is updated.
		if (textChangeListener != null) {
			textChangeListener.onTextChanged(s, start, before, count);
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_delete_edittext_left:
			if (searchListener != null) {
				// Appending "" turns the Editable into a String snapshot of the current text.
				searchListener.onResult(editText.getText() + "");
			}

			break;

		case R.id.img_delete_edittext_right:
			// Clearing the text runs onTextChanged first, which hides the clear image and notifies
			// textChangeListener, and only then is onClean called.
			editText.setText(null);
			if (cleanListener != null)
				cleanListener.onClean();
			break;
		}
	}

	public EditText getEditText() {
		return editText;
	}

	public void setSearchListener(ResultCallback listener) {
		this.searchListener = listener;
	}

	public void setCleanListener(OnSearchCleanListener listener) {
		this.cleanListener = listener;
	}

	public void setTextChangeListener(TextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
	}

}
