/*
 * Shows the advice screen: a set of buttons that each open a web page or show a phone-contact
 * message. onCreateView inflates the layout and caches the six buttons. onActivityCreated then
 * stores the hosting activity and registers this fragment as the click listener for all six, so
 * onClick can rely on both having run. The fragment also joins the options menu and removes menu
 * group 0 whenever the menu is created or prepared, which hides those activity items while this
 * screen is shown.
 */
package com.syledor.lawGuide.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syledor.lawGuide.R;
import com.syledor.lawGuide.SlidingMenuActivity;

public class AdviceFragment extends Fragment implements View.OnClickListener{
	private Button createFree;
	private Button question;
	private Button lawyer;
	private Button legalForms;
	private Button Consejo;
	private Button callUs;
	/**
	 * Assigned in onActivityCreated before any click listener is registered, so onClick never sees
	 * it unset.
	 */
	private SlidingMenuActivity mActivity;
	public static AdviceFragment newInstance(){
		return new AdviceFragment();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opting in makes the framework call onCreateOptionsMenu and onPrepareOptionsMenu on this
		// fragment, which is where group 0 is removed.
		setHasOptionsMenu(true);
	}
	@Override
	public void setHasOptionsMenu(boolean hasMenu) {
		super.setHasOptionsMenu(hasMenu);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// removeGroup(0) drops every menu item that was added with group id 0.
		menu.removeGroup(0);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast assumes the host is a SlidingMenuActivity; any other host throws
		// ClassCastException here.
		mActivity = (SlidingMenuActivity)getActivity();
		
		// Listeners are attached here rather than in onCreateView so that mActivity is already set
		// when a click arrives.
		createFree.setOnClickListener(this);
		question.setOnClickListener(this);
		lawyer.setOnClickListener(this);
		legalForms.setOnClickListener(this);
		Consejo.setOnClickListener(this);
		callUs.setOnClickListener(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.advice_view, null);
		createFree = (Button)view.findViewById(R.id.createFree_buttom);
		question = (Button)view.findViewById(R.id.question_buttom);
		lawyer = (Button)view.findViewById(R.id.lawyer_buttom);
		legalForms = (Button)view.findViewById(R.id.legalforms_buttom);
		Consejo = (Button)view.findViewById(R.id.Consejo_buttom);
		callUs = (Button)view.findViewById(R.id.call_us);
		// Forces the menu to be rebuilt so onPrepareOptionsMenu runs again and strips group 0 for
		// this screen.
		getActivity().invalidateOptionsMenu();
		return view;
	}
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		menu.removeGroup(0);
	}
	public void onClick(View v) {
		// Dispatches on the clicked view's id. Each web case builds an ACTION_VIEW intent for a
		// fixed address and starts it from the host activity, so the system picks the app that
		// opens it.
		switch(v.getId()){
		case R.id.createFree_buttom:{
			Uri tUri01 = Uri.parse("http://www.portal.example/casereview/");
			Intent returnIt01 = new Intent(Intent.ACTION_VIEW, tUri01);
			mActivity.startActivity(returnIt01);
		}
			break;
		case R.id.question_buttom:{
			Uri tUri02 = Uri.parse("http://www.portal.example/forums/askquestion.php");
			Intent returnIt02 = new Intent(Intent.ACTION_VIEW, tUri02);
			mActivity.startActivity(returnIt02);
		}
			break;
		case R.id.lawyer_buttom:{
			Uri tUri03 = Uri.parse("http://lawyers.portal.example");
			Intent returnIt03 = new Intent(Intent.ACTION_VIEW, tUri03);
			mActivity.startActivity(returnIt03);
		}
			break;
		case R.id.legalforms_buttom:{
			Uri tUri04 = Uri.parse("http://forms.portal.example");
			Intent returnIt04 = new Intent(Intent.ACTION_VIEW, tUri04);
			mActivity.startActivity(returnIt04);
		}
			break;
		case R.id.call_us:{
			// The call button shows only a message dialog. Its OK listener is empty because the
			// dialog closes itself when a button is pressed.
			AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
			alert.setMessage(getString(R.string.call_phone));
			alert.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {                
                }                 
            });
			alert.show();
		}
			break;
		case R.id.Consejo_buttom:{
			Uri tUri05 = Uri.parse("http://www.advisor.example");
			Intent returnIt05 = new Intent(Intent.ACTION_VIEW, tUri05);
			mActivity.startActivity(returnIt05);
		}
			break;
		// Ids not listed above are ignored.
		default:
			break;
		}
	}
}
