/*
 * A feedback form whose Send button opens an email chooser addressed to the support address, with
 * a subject from resources and the typed message as its body. onCreateView inflates the form and
 * caches its fields; onActivityCreated then looks up the host activity and input service and
 * attaches the listeners. Any touch on the root view, or a touch or click on the
 * custom_linearlayout container, hides the soft keyboard.
 */
package com.syledor.lawGuide.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;

public class TabCustomFragment extends Fragment implements OnTouchListener,OnClickListener{
	
	private View view;
	private EditText emailText;
	private EditText contentText;
	private Button send;
	private SlidingMenuActivity mActivity;
	private InputMethodManager inputMethodManager;
	private LinearLayout layout;
	private Intent email;
	
	public TabCustomFragment() {
		
	}
	
	public static TabCustomFragment newInstance() {
		return new TabCustomFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast requires the host to be a SlidingMenuActivity; any other host makes it throw
		// ClassCastException.
		mActivity = (SlidingMenuActivity) getActivity();
		// The container is found through the activity's view hierarchy, so the fragment's view
		// must already be attached when this runs.
		layout = (LinearLayout) getActivity().findViewById(R.id.custom_linearlayout);
		
		inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		layout.setOnTouchListener(this);
		layout.setOnClickListener(this);
		// Any exception while attaching the listener, for example send being null, is swallowed,
		// and Send then has no handler.
		try {
			send.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {	
					
					email = new Intent(Intent.ACTION_SEND);
					email.setType("text/plain");
					String[] emailReceiver = {getActivity().getResources().getString(R.string.tab_about_content_support_email)};
					String emailTitle = getActivity().getResources().getString(R.string.custom_title);
					// The body is only the message field's text at the moment Send is pressed; an
					// empty field gives an empty body.
					String emailContent = contentText.getText().toString();
					email.putExtra(android.content.Intent.EXTRA_EMAIL, emailReceiver);
					email.putExtra(android.content.Intent.EXTRA_SUBJECT, emailTitle);
					email.putExtra(android.content.Intent.EXTRA_TEXT, emailContent);
					
					startActivity(Intent.createChooser(email, "Send Email"));
				}
			});
		} catch (Exception e) {}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		
		view= inflater.inflate(R.layout.tab_custom_view,null);
		emailText = (EditText) view.findViewById(R.id.user_email);
		contentText = (EditText) view.findViewById(R.id.text);
		send = (Button) view.findViewById(R.id.send_email);
		getActivity().invalidateOptionsMenu();
		// Touches on the root view hide the keyboard too, not just those on the inner container.
		view.setOnTouchListener(this);
		return view;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.removeGroup(0);
	}

	public void setHasOptionsMenu(boolean hasMenu) {
		super.setHasOptionsMenu(hasMenu);
	}
	
	private void hideSoftInput() {
		// The keyboard is hidden only when the input service was obtained and some view has focus,
		// since the focused view's window token is what hideSoftInputFromWindow needs;
		// HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
		if (inputMethodManager != null) {
			View v = mActivity.getCurrentFocus();
			if (v != null) {
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		hideSoftInput();
		// Returning false leaves the touch unconsumed, so normal touch and click handling still
		// happens.
		return false;
	}

	public void onClick(View v) {
		hideSoftInput();
	}

}
