/*
 * Binds the views of the fragment_calculator_history_data layout to typed final fields, so callers
 * reach them without doing their own lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed sequence and builds the
 * binding only once every lookup has returned a view. The constructor is private, so an instance
 * can only come from bind, and its fields never change after construction. A missing child ends
 * bind with a NullPointerException that names the resource, so a partly filled binding is never
 * returned.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.ButtonFont;
import com.veldato.coco.views.customViews.CustomTextView;

public final class FragmentCalculatorHistoryDataBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns; bind sets it to the same object as
   * Layout2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind fills it by casting the root view itself, so it refers to
   * the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout Layout2;

  /**
   * This and each public field below is final and set once by the constructor from a view that
   * bind found, so none is null once bind has returned normally.
   */
  @NonNull
  public final ButtonFont btnCalculate;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final EditText editDesdeDate;

  @NonNull
  public final EditText editHastaDate;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout layLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final CustomTextView tvInfoData;

  @NonNull
  public final CustomTextView txtHistoryDesde;

  @NonNull
  public final CustomTextView txtHistoryHasta;

  @NonNull
  public final CustomTextView txtHistoryMobileData;

  @NonNull
  public final CustomTextView txtHistoryMobileHeader;

  @NonNull
  public final CustomTextView txtHistoryWifiData;

  @NonNull
  public final CustomTextView txtHistoryWifiHeader;

  /**
   * Stores the views as given without checking them; being private, it is reached only through
   * bind, which has already broken out on any null lookup.
   */
  private FragmentCalculatorHistoryDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Layout2, @NonNull ButtonFont btnCalculate,
      @NonNull ConstraintLayout constraintLayout15, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout18,
      @NonNull ConstraintLayout constraintLayout19, @NonNull ConstraintLayout constraintLayout20,
      @NonNull EditText editDesdeDate, @NonNull EditText editHastaDate,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16,
      @NonNull Guideline guideline17, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout layLoading, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar progressLoading, @NonNull CustomTextView tvInfoData,
      @NonNull CustomTextView txtHistoryDesde, @NonNull CustomTextView txtHistoryHasta,
      @NonNull CustomTextView txtHistoryMobileData,
      @NonNull CustomTextView txtHistoryMobileHeader,
      @NonNull CustomTextView txtHistoryWifiData, @NonNull CustomTextView txtHistoryWifiHeader) {
    this.rootView = rootView;
    this.Layout2 = Layout2;
    this.btnCalculate = btnCalculate;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout20 = constraintLayout20;
    this.editDesdeDate = editDesdeDate;
    this.editHastaDate = editHastaDate;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline3 = guideline3;
    this.layLoading = layLoading;
    this.llLoading = llLoading;
    this.progressLoading = progressLoading;
    this.tvInfoData = tvInfoData;
    this.txtHistoryDesde = txtHistoryDesde;
    this.txtHistoryHasta = txtHistoryHasta;
    this.txtHistoryMobileData = txtHistoryMobileData;
    this.txtHistoryMobileHeader = txtHistoryMobileHeader;
    this.txtHistoryWifiData = txtHistoryWifiData;
    this.txtHistoryWifiHeader = txtHistoryWifiHeader;
  }

  /**
   * Returns the view the binding was created from, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCalculatorHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls addView on it.
   */
  @NonNull
  public static FragmentCalculatorHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still lets
    // it build matching layout parameters for the root; attaching by hand afterwards means bind
    // always receives the layout's own root rather than the parent, which inflate would return if
    // asked to attach.
    View root = inflater.inflate(R.layout.fragment_calculator_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for one id and yields null when nothing
   * matches. The result is assigned to the declared type, so a view of another class that carries
   * that id raises ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static FragmentCalculatorHistoryDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other class fails here with ClassCastException
      // before a single lookup has run.
      ConstraintLayout Layout2 = (ConstraintLayout) rootView;

      // id is reassigned before every lookup so that, after a break, it still holds the id of the
      // view that was not found. The order of these blocks therefore decides which id is reported:
      // if both editDesdeDate and txtHistoryWifiHeader are absent, the message names editDesdeDate
      // because it is checked first.
      id = R.id.btnCalculate;
      ButtonFont btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.editDesdeDate;
      EditText editDesdeDate = ViewBindings.findChildViewById(rootView, id);
      if (editDesdeDate == null) {
        break missingId;
      }

      id = R.id.editHastaDate;
      EditText editHastaDate = ViewBindings.findChildViewById(rootView, id);
      if (editHastaDate == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.layLoading;
      ConstraintLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      // This id is read from com.veldato.R, not from the com.veldato.coco.R that the other lookups
      // use. It follows that package's resources.
      id = com.veldato.R.id.llLoading;
      // Like every other lookup here, this one only searches the children of rootView, so a view
      // with this id must sit inside this layout even though the id comes from the other R class.
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_info_data;
      CustomTextView tvInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoData == null) {
        break missingId;
      }

      id = R.id.txtHistoryDesde;
      CustomTextView txtHistoryDesde = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDesde == null) {
        break missingId;
      }

      id = R.id.txtHistoryHasta;
      CustomTextView txtHistoryHasta = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryHasta == null) {
        break missingId;
      }

      id = R.id.txtHistoryMobileData;
      CustomTextView txtHistoryMobileData = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryMobileData == null) {
        break missingId;
      }

      id = R.id.txtHistoryMobileHeader;
      CustomTextView txtHistoryMobileHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryMobileHeader == null) {
        break missingId;
      }

      id = R.id.txtHistoryWifiData;
      CustomTextView txtHistoryWifiData = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryWifiData == null) {
        break missingId;
      }

      id = R.id.txtHistoryWifiHeader;
      CustomTextView txtHistoryWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryWifiHeader == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast again for the root field, which
      // gives the same object already held as Layout2.
      return new FragmentCalculatorHistoryDataBinding((ConstraintLayout) rootView, Layout2,
          btnCalculate, constraintLayout15, constraintLayout16, constraintLayout17,
          constraintLayout18, constraintLayout19, constraintLayout20, editDesdeDate, editHastaDate,
          guideline15, guideline16, guideline17, guideline3, layLoading, llLoading, progressLoading,
          tvInfoData, txtHistoryDesde, txtHistoryHasta, txtHistoryMobileData,
          txtHistoryMobileHeader, txtHistoryWifiData, txtHistoryWifiHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
