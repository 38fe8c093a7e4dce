/*
 * Shows a contact page with a support email address, a phone number and four social links, each
 * opened by tapping it. onCreateView inflates the layout and findView caches the text views.
 * onActivityCreated then fills those views from string resources and registers this fragment as
 * their click listener, so findView has to have run first. onClick either opens a link's visible
 * text as a URI or builds an email to the support address and shows an app chooser for it.
 */
package com.syledor.lawGuide.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syledor.lawGuide.R;

public class TabContactFragment extends Fragment implements OnClickListener{
	
	private TextView textView_facebook_free,textView_google_b,textView_linkedin,textView_twitter;
	private TextView phoneNumber;
	private TextView emailTextView;
	private String support;
	private String facebook_free;
	private String google_b;
	private String linkedin;
	private String twitter;
	
	public TabContactFragment() {
		
	}
	
	public static TabContactFragment newInstance() {
		return new TabContactFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view= inflater.inflate(R.layout.tab_contact_view,null);

		// The fields filled here are written to in onActivityCreated, which runs after
		// onCreateView.
		findView(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		support = getActivity().getResources().getString(R.string.tab_about_content_support_email);
		facebook_free = getActivity().getResources().getString(R.string.tab_social_content_facebook_free);
		google_b = getActivity().getResources().getString(R.string.tab_social_content_google_b);
		linkedin = getActivity().getResources().getString(R.string.tab_social_content_linkedIn_c);
		twitter = getActivity().getResources().getString(R.string.tab_social_content_twitter_t);
		
		// The font tag only colours the text blue; the visible characters stay the plain resource
		// string, which onClick later reads back as the URL.
		textView_facebook_free.setText(Html.fromHtml("<font color='blue'>" + facebook_free + "</font>"));
		textView_google_b.setText(Html.fromHtml("<font color='blue'>" + google_b + "</font>"));
		textView_linkedin.setText(Html.fromHtml("<font color='blue'>" + linkedin + "</font>"));
		textView_twitter.setText(Html.fromHtml("<font color='blue'>" + twitter + "</font>"));
		// The phone number gets plain text and no click listener, so tapping it does nothing.
		phoneNumber.setText(getActivity().getResources().getString(R.string.tab_contact_phonenumber));
		emailTextView.setText(Html.fromHtml("<font color='blue'>" + support + "</font>"));
		
		emailTextView.setOnClickListener(this);
		
		textView_facebook_free.setOnClickListener(this);
		textView_google_b.setOnClickListener(this);
		textView_linkedin.setOnClickListener(this);
		textView_twitter.setOnClickListener(this);
	}
	
	public void findView(View view) {
		textView_facebook_free = (TextView) view.findViewById(R.id.facebook_free);
		textView_google_b = (TextView) view.findViewById(R.id.google_b);
		textView_linkedin = (TextView) view.findViewById(R.id.linkedIn_c);
		textView_twitter = (TextView) view.findViewById(R.id.twitter_t);
		phoneNumber = (TextView) view.findViewById(R.id.phonenumber);
		emailTextView = (TextView) view.findViewById(R.id.supprot_email);
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.facebook_free:
			// getText returns the displayed text without the font markup, so the URI parsed is
			// exactly the resource string set above.
			setOnUrlClick(textView_facebook_free.getText().toString());
			break;
		case R.id.google_b:
			setOnUrlClick(textView_google_b.getText().toString());
			break;
		case R.id.linkedIn_c:
			setOnUrlClick(textView_linkedin.getText().toString());
			break;
		case R.id.twitter_t:
			setOnUrlClick(textView_twitter.getText().toString());
			break;
		case R.id.supprot_email:
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("text/plain");
			// The recipient is read again from the same resource shown in emailTextView.
			String[] emailReceiver = {getActivity().getResources().getString(R.string.tab_about_content_support_email)};
			String emailTitle = getActivity().getResources().getString(R.string.custom_title);
			// The body is the text of the email view itself, that is, the support address as
			// displayed.
			String emailContent = emailTextView.getText().toString();
			email.putExtra(android.content.Intent.EXTRA_EMAIL, emailReceiver);
			email.putExtra(android.content.Intent.EXTRA_SUBJECT, emailTitle);
			email.putExtra(android.content.Intent.EXTRA_TEXT, emailContent);
			// createChooser lets the user pick a mail app, with "Send Email" as the chooser title.
			startActivity(Intent.createChooser(email, "Send Email"));
			break;
		default:
			break;
		}
	}
	
	/**
	 * The string is parsed as given; if no installed activity can view the URI, startActivity
	 * throws ActivityNotFoundException, which nothing here catches.
	 */
	public void setOnUrlClick(String url) {
		Uri tUri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, tUri);
		getActivity().startActivity(intent);
	}

}
