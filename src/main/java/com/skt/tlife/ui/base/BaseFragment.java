/*
 * Base for fragments that forward progress dialogs and toasts to their host, which must be a
 * BaseActivity. A host and its fragments therefore share one progress dialog and one toast.
 */
package com.skt.tlife.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.log.Logger;

/**
 * Inflates getLayoutResId() and hands the root view to bindView before returning it.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public Context getContext() {
        // Returns the host context, or null while the fragment is detached.
        return super.getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	Logger.verbose(">> BaseFragment onCreateView()");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        bindView(view);

        return view;
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Logger.verbose(">> onAttach(context) -> " + getClass().getSimpleName());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public abstract int getLayoutResId();
    public abstract void bindView(View v);

	public void showProgress(boolean bCancelable, DialogInterface.OnCancelListener onCancelListener) {
		Logger.verbose(">> showProgress()");

		// A host that is not a BaseActivity, or a null activity while detached, throws here, and
		// the exception is only logged.
		try {
			((BaseActivity) getActivity()).showProgress(bCancelable, onCancelListener);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public void closeProgress() {
		Logger.verbose(">> closeProgress()");

		try {
			((BaseActivity) getActivity()).closeProgress();
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Unlike the progress methods, this call has no catch, so a missing or foreign host throws to
	 * the caller.
	 */
	public void showToastById(int resId) {
		((BaseActivity) getActivity()).showToastById(resId);
	}
	
}
