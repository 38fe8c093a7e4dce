/*
 * Shows a fixed set of social and blog links as blue text and opens the tapped one in whatever app
 * handles viewing that address. onCreateView inflates the layout and caches the nine TextViews.
 * onActivityCreated, which runs after it, fills them from string resources and registers the
 * fragment as their click listener. onClick maps the tapped view's id to its TextView and hands
 * that view's displayed text to setOnUrlClick. The string resources must therefore hold complete
 * addresses, since the shown text is what gets opened.
 */
package com.syledor.lawGuide.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syledor.lawGuide.R;

public class TabSocialFragment extends Fragment implements View.OnClickListener{

	
	
	/**
	 * Set in onCreateView and read in onActivityCreated and onClick, so these must not be used
	 * before the view exists.
	 */
	private TextView textView_facebook_free;
	private TextView textView_google_b;
	private TextView textView_google_m;
	private TextView textView_linkedin;
	private TextView textView_linkedin_c;
	private TextView textView_facebook_thelaw;
	private TextView textView_twitter;
	private TextView textView_twitter_t;
	private TextView textView_blog;
	
	/**
	 * Raw resource text for each link, loaded once per onActivityCreated and used only to build
	 * the displayed HTML.
	 */
	private String facebook_free;
	private String google_b;
	private String google_m;
	private String linkedin_c;
	private String linkedin;
	private String facebook_thelaw;
	private String twitter;
	private String twitter_t;
	private String blog;
	


	

	public static TabSocialFragment newInstance(){
		return new TabSocialFragment();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Each getString here reads from the Activity, so this runs only while the fragment is
		// attached.
		facebook_free= getActivity().getResources().getString(R.string.tab_social_content_facebook_free);
		google_b= getActivity().getResources().getString(R.string.tab_social_content_google_b);
		google_m= getActivity().getResources().getString(R.string.tab_social_content_google_m);
		linkedin= getActivity().getResources().getString(R.string.tab_social_content_linkedIn);
		linkedin_c= getActivity().getResources().getString(R.string.tab_social_content_linkedIn_c);
		facebook_thelaw= getActivity().getResources().getString(R.string.tab_social_content_facebook_thelaw);
		twitter= getActivity().getResources().getString(R.string.tab_social_content_twitter);
		twitter_t= getActivity().getResources().getString(R.string.tab_social_content_twitter_t);
		blog= getActivity().getResources().getString(R.string.tab_social_content_blog);
		
	
		// Html.fromHtml keeps only the colour span, so getText().toString() later returns the bare
		// resource text without the font tags; for example a resource holding a full web address
		// is shown in blue and read back unchanged.
		textView_facebook_free.setText(Html.fromHtml("<font color='blue'>"+facebook_free+"</font>"));
		textView_google_b.setText(Html.fromHtml("<font color='blue'>"+google_b+"</font>"));
		textView_google_m.setText(Html.fromHtml("<font color='blue'>"+google_m+"</font>"));
		textView_linkedin.setText(Html.fromHtml("<font color='blue'>"+linkedin+"</font>"));
		textView_linkedin_c.setText(Html.fromHtml("<font color='blue'>"+linkedin_c+"</font>"));
		textView_facebook_thelaw.setText(Html.fromHtml("<font color='blue'>"+facebook_thelaw+"</font>"));
		textView_twitter.setText(Html.fromHtml("<font color='blue'>"+twitter+"</font>"));
		textView_twitter_t.setText(Html.fromHtml("<font color='blue'>"+twitter_t+"</font>"));
		textView_blog.setText(Html.fromHtml("<font color='blue'>"+blog+"</font>"));
		
		
		// A single listener serves all nine views; onClick tells them apart by view id.
		textView_facebook_free.setOnClickListener(this);
		textView_google_b.setOnClickListener(this);
		textView_google_m.setOnClickListener(this);
		textView_linkedin.setOnClickListener(this);
		textView_linkedin_c.setOnClickListener(this);
		textView_facebook_thelaw.setOnClickListener(this);
		textView_twitter.setOnClickListener(this);
		textView_twitter_t.setOnClickListener(this);
		textView_blog.setOnClickListener(this);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The null parent means the layout's root keeps no LayoutParams from the container.
		View view =	inflater.inflate(R.layout.tab_social_view, null);
		textView_facebook_free=(TextView) view.findViewById(R.id.facebook_free);
		textView_google_b=(TextView) view.findViewById(R.id.google_b);
		textView_google_m=(TextView) view.findViewById(R.id.google_m);
		textView_linkedin=(TextView) view.findViewById(R.id.linkedin);
		textView_linkedin_c=(TextView) view.findViewById(R.id.linkedIn_c);
		textView_facebook_thelaw=(TextView) view.findViewById(R.id.facebook_thelaw);
		textView_twitter=(TextView) view.findViewById(R.id.twitter);
		textView_twitter_t=(TextView) view.findViewById(R.id.twitter_t);
		textView_blog=(TextView) view.findViewById(R.id.blog);

		return view;
	}
	@Override
	public void onClick(View v) {
		// Each id case reads its own TextView, so adding a link needs a field, a lookup in
		// onCreateView, text and listener setup in onActivityCreated, and a case here; ids with no
		// case fall to default and do nothing.
		switch (v.getId()) {
		case R.id.facebook_free:
			setOnUrlClick(textView_facebook_free.getText().toString());
			break;
		case R.id.google_b:
			setOnUrlClick(textView_google_b.getText().toString());
			break;
		case R.id.linkedIn_c:
			setOnUrlClick(textView_linkedin_c.getText().toString());
			break;
		case R.id.twitter:
			setOnUrlClick(textView_twitter.getText().toString());
			break;
		case R.id.twitter_t:
			setOnUrlClick(textView_twitter_t.getText().toString());
			break;
		case R.id.facebook_thelaw:
			setOnUrlClick(textView_facebook_thelaw.getText().toString());
			break;
		case R.id.google_m:
			setOnUrlClick(textView_google_m.getText().toString());
			break;
		case R.id.linkedin:
			setOnUrlClick(textView_linkedin.getText().toString());
			break;
			
		case R.id.blog:
			setOnUrlClick(textView_blog.getText().toString());
			break;
		default:
			break;
		}
		
	}
	
	
	/**
	 * Uri.parse does not check the text. If no installed app can view the result, startActivity
	 * throws ActivityNotFoundException, and nothing here catches it.
	 */
	public void setOnUrlClick(String url){
		Uri tUri = Uri.parse(url);
		Intent  intent = new Intent(Intent.ACTION_VIEW, tUri); 
		getActivity().startActivity(intent); // 启动 
	}
	
}
