/*
 * Dialog fragment that asks for no title bar and otherwise leaves view creation to DialogFragment.
 */
package com.ixrelin.taotaoshop.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class MyDialogFragment extends DialogFragment {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style is set in onCreate, before the dialog is built; theme 0 keeps the default theme
      // for that style.
      setStyle(DialogFragment.STYLE_NO_TITLE, 0);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }
}
