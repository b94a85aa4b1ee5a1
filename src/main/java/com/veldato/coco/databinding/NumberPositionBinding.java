/*
 * Binds the number_position layout: it collects four ConstraintLayout containers and twenty-four
 * CustomTextView children into final public fields so callers reach them without calling
 * findViewById each time. inflate builds the layout from R.layout.number_position and passes its
 * root to bind; bind, also callable on an existing tree, finds each child by id in a fixed order
 * and only then calls the private constructor. If any of the twenty-eight lookups fails, no
 * instance is created and bind throws, naming the first missing id. The object keeps no other
 * state and is never modified after construction.
 */
package com.veldato.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.coco.R;
import com.veldato.coco.views.customViews.CustomTextView;

/**
 * Implements ViewBinding, whose only requirement is getRoot; everything else here is lookup and
 * storage of child views.
 */
public final class NumberPositionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind requires it to be a
   * ConstraintLayout and casts it before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four container fields sharing the layNumbersChart prefix, one per 2G/3G/4G/5G suffix; the text
   * fields below use the same four prefixes, six fields each.
   */
  @NonNull
  public final ConstraintLayout layNumbersChart2G;

  @NonNull
  public final ConstraintLayout layNumbersChart3G;

  @NonNull
  public final ConstraintLayout layNumbersChart4G;

  @NonNull
  public final ConstraintLayout layNumbersChart5G;

  /**
   * Field names repeat the resource id names unchanged; the numeric part belongs to the id name
   * and is not read as a value anywhere in this class.
   */
  @NonNull
  public final CustomTextView txt2GValue103;

  @NonNull
  public final CustomTextView txt2GValue107;

  @NonNull
  public final CustomTextView txt2GValue113;

  @NonNull
  public final CustomTextView txt2GValue51;

  @NonNull
  public final CustomTextView txt2GValue89;

  @NonNull
  public final CustomTextView txt2GValue97;

  @NonNull
  public final CustomTextView txt3GValue105;

  @NonNull
  public final CustomTextView txt3GValue115;

  @NonNull
  public final CustomTextView txt3GValue120;

  @NonNull
  public final CustomTextView txt3GValue25;

  @NonNull
  public final CustomTextView txt3GValue85;

  @NonNull
  public final CustomTextView txt3GValue95;

  @NonNull
  public final CustomTextView txt4GValue105;

  @NonNull
  public final CustomTextView txt4GValue115;

  @NonNull
  public final CustomTextView txt4GValue140;

  @NonNull
  public final CustomTextView txt4GValue44;

  @NonNull
  public final CustomTextView txt4GValue85;

  @NonNull
  public final CustomTextView txt4GValue95;

  @NonNull
  public final CustomTextView txt5GValue110;

  @NonNull
  public final CustomTextView txt5GValue113;

  @NonNull
  public final CustomTextView txt5GValue51;

  @NonNull
  public final CustomTextView txt5GValue65;

  @NonNull
  public final CustomTextView txt5GValue80;

  @NonNull
  public final CustomTextView txt5GValue90;

  /**
   * Private so that callers cannot build a binding from views they collected themselves; bind is
   * the only path in and guarantees that none of the twenty-eight arguments is null.
   */
  private NumberPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layNumbersChart2G, @NonNull ConstraintLayout layNumbersChart3G,
      @NonNull ConstraintLayout layNumbersChart4G, @NonNull ConstraintLayout layNumbersChart5G,
      @NonNull CustomTextView txt2GValue103, @NonNull CustomTextView txt2GValue107,
      @NonNull CustomTextView txt2GValue113, @NonNull CustomTextView txt2GValue51,
      @NonNull CustomTextView txt2GValue89, @NonNull CustomTextView txt2GValue97,
      @NonNull CustomTextView txt3GValue105, @NonNull CustomTextView txt3GValue115,
      @NonNull CustomTextView txt3GValue120, @NonNull CustomTextView txt3GValue25,
      @NonNull CustomTextView txt3GValue85, @NonNull CustomTextView txt3GValue95,
      @NonNull CustomTextView txt4GValue105, @NonNull CustomTextView txt4GValue115,
      @NonNull CustomTextView txt4GValue140, @NonNull CustomTextView txt4GValue44,
      @NonNull CustomTextView txt4GValue85, @NonNull CustomTextView txt4GValue95,
      @NonNull CustomTextView txt5GValue110, @NonNull CustomTextView txt5GValue113,
      @NonNull CustomTextView txt5GValue51, @NonNull CustomTextView txt5GValue65,
      @NonNull CustomTextView txt5GValue80, @NonNull CustomTextView txt5GValue90) {
    // Plain assignments in declaration order; since every field is final, these references cannot
    // be swapped later, and a view replaced in the tree afterwards would not be reflected here.
    this.rootView = rootView;
    this.layNumbersChart2G = layNumbersChart2G;
    this.layNumbersChart3G = layNumbersChart3G;
    this.layNumbersChart4G = layNumbersChart4G;
    this.layNumbersChart5G = layNumbersChart5G;
    this.txt2GValue103 = txt2GValue103;
    this.txt2GValue107 = txt2GValue107;
    this.txt2GValue113 = txt2GValue113;
    this.txt2GValue51 = txt2GValue51;
    this.txt2GValue89 = txt2GValue89;
    this.txt2GValue97 = txt2GValue97;
    this.txt3GValue105 = txt3GValue105;
    this.txt3GValue115 = txt3GValue115;
    this.txt3GValue120 = txt3GValue120;
    this.txt3GValue25 = txt3GValue25;
    this.txt3GValue85 = txt3GValue85;
    this.txt3GValue95 = txt3GValue95;
    this.txt4GValue105 = txt4GValue105;
    this.txt4GValue115 = txt4GValue115;
    this.txt4GValue140 = txt4GValue140;
    this.txt4GValue44 = txt4GValue44;
    this.txt4GValue85 = txt4GValue85;
    this.txt4GValue95 = txt4GValue95;
    this.txt5GValue110 = txt5GValue110;
    this.txt5GValue113 = txt5GValue113;
    this.txt5GValue51 = txt5GValue51;
    this.txt5GValue65 = txt5GValue65;
    this.txt5GValue80 = txt5GValue80;
    this.txt5GValue90 = txt5GValue90;
  }

  /**
   * Returns the same object bind received, so getRoot().getParent() is the parent given to inflate
   * when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; layout params declared on the root are not
   * applied until the caller adds the view to a parent.
   */
  @NonNull
  public static NumberPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false on purpose: bind must receive the layout's own root, and with
    // true the inflater would return parent instead. parent is still used to generate layout
    // params for the root.
    View root = inflater.inflate(R.layout.number_position, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException, so callers pass true only together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the top of a number_position tree; a view from another layout usually
   * stops at the first id it lacks.
   */
  @NonNull
  public static NumberPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a shared failure exit: each null check breaks out to the throw
    // below, and only a full pass reaches the return inside. Order of the lookups decides which id
    // is reported; for example, if both txt3GValue25 and txt5GValue90 are absent, the message
    // names txt3GValue25.
    missingId: {
      id = R.id.layNumbersChart2G;
      // Lookup covers the descendants of rootView but not rootView itself, and the result is cast
      // to the declared field type, so a matching id on a view of the wrong class throws
      // ClassCastException rather than taking the missing-id path.
      ConstraintLayout layNumbersChart2G = ViewBindings.findChildViewById(rootView, id);
      if (layNumbersChart2G == null) {
        break missingId;
      }

      id = R.id.layNumbersChart3G;
      ConstraintLayout layNumbersChart3G = ViewBindings.findChildViewById(rootView, id);
      if (layNumbersChart3G == null) {
        break missingId;
      }

      id = R.id.layNumbersChart4G;
      ConstraintLayout layNumbersChart4G = ViewBindings.findChildViewById(rootView, id);
      if (layNumbersChart4G == null) {
        break missingId;
      }

      id = R.id.layNumbersChart5G;
      ConstraintLayout layNumbersChart5G = ViewBindings.findChildViewById(rootView, id);
      if (layNumbersChart5G == null) {
        break missingId;
      }

      id = R.id.txt2GValue103;
      CustomTextView txt2GValue103 = ViewBindings.findChildViewById(rootView, id);
      if (txt2GValue103 == null) {
        break missingId;
      }

      id = R.id.txt2GValue107;
      CustomTextView txt2GValue107 = ViewBindings.findChildViewById(rootView, id);
      if (txt2GValue107 == null) {
        break missingId;
      }

      id = R.id.txt2GValue113;
      CustomTextView txt2GValue113 = ViewBindings.findChildViewById(rootView, id);
      if (txt2GValue113 == null) {
        break missingId;
      }

      id = R.id.txt2GValue51;
      CustomTextView txt2GValue51 = ViewBindings.findChildViewById(rootView, id);
      if (txt2GValue51 == null) {
        break missingId;
      }

      id = R.id.txt2GValue89;
      CustomTextView txt2GValue89 = ViewBindings.findChildViewById(rootView, id);
      if (txt2GValue89 == null) {
        break missingId;
      }

      id = R.id.txt2GValue97;
      CustomTextView txt2GValue97 = ViewBindings.findChildViewById(rootView, id);
      if (txt2GValue97 == null) {
        break missingId;
      }

      id = R.id.txt3GValue105;
      CustomTextView txt3GValue105 = ViewBindings.findChildViewById(rootView, id);
      if (txt3GValue105 == null) {
        break missingId;
      }

      id = R.id.txt3GValue115;
      CustomTextView txt3GValue115 = ViewBindings.findChildViewById(rootView, id);
      if (txt3GValue115 == null) {
        break missingId;
      }

      id = R.id.txt3GValue120;
      CustomTextView txt3GValue120 = ViewBindings.findChildViewById(rootView, id);
      if (txt3GValue120 == null) {
        break missingId;
      }

      id = R.id.txt3GValue25;
      CustomTextView txt3GValue25 = ViewBindings.findChildViewById(rootView, id);
      if (txt3GValue25 == null) {
        break missingId;
      }

      id = R.id.txt3GValue85;
      CustomTextView txt3GValue85 = ViewBindings.findChildViewById(rootView, id);
      if (txt3GValue85 == null) {
        break missingId;
      }

      id = R.id.txt3GValue95;
      CustomTextView txt3GValue95 = ViewBindings.findChildViewById(rootView, id);
      if (txt3GValue95 == null) {
        break missingId;
      }

      id = R.id.txt4GValue105;
      CustomTextView txt4GValue105 = ViewBindings.findChildViewById(rootView, id);
      if (txt4GValue105 == null) {
        break missingId;
      }

      id = R.id.txt4GValue115;
      CustomTextView txt4GValue115 = ViewBindings.findChildViewById(rootView, id);
      if (txt4GValue115 == null) {
        break missingId;
      }

      id = R.id.txt4GValue140;
      CustomTextView txt4GValue140 = ViewBindings.findChildViewById(rootView, id);
      if (txt4GValue140 == null) {
        break missingId;
      }

      id = R.id.txt4GValue44;
      CustomTextView txt4GValue44 = ViewBindings.findChildViewById(rootView, id);
      if (txt4GValue44 == null) {
        break missingId;
      }

      id = R.id.txt4GValue85;
      CustomTextView txt4GValue85 = ViewBindings.findChildViewById(rootView, id);
      if (txt4GValue85 == null) {
        break missingId;
      }

      id = R.id.txt4GValue95;
      CustomTextView txt4GValue95 = ViewBindings.findChildViewById(rootView, id);
      if (txt4GValue95 == null) {
        break missingId;
      }

      id = R.id.txt5GValue110;
      CustomTextView txt5GValue110 = ViewBindings.findChildViewById(rootView, id);
      if (txt5GValue110 == null) {
        break missingId;
      }

      id = R.id.txt5GValue113;
      CustomTextView txt5GValue113 = ViewBindings.findChildViewById(rootView, id);
      if (txt5GValue113 == null) {
        break missingId;
      }

      id = R.id.txt5GValue51;
      CustomTextView txt5GValue51 = ViewBindings.findChildViewById(rootView, id);
      if (txt5GValue51 == null) {
        break missingId;
      }

      id = R.id.txt5GValue65;
      CustomTextView txt5GValue65 = ViewBindings.findChildViewById(rootView, id);
      if (txt5GValue65 == null) {
        break missingId;
      }

      id = R.id.txt5GValue80;
      CustomTextView txt5GValue80 = ViewBindings.findChildViewById(rootView, id);
      if (txt5GValue80 == null) {
        break missingId;
      }

      id = R.id.txt5GValue90;
      CustomTextView txt5GValue90 = ViewBindings.findChildViewById(rootView, id);
      if (txt5GValue90 == null) {
        break missingId;
      }

      // Every local here is non-null at this point; the root cast is the last check and fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new NumberPositionBinding((ConstraintLayout) rootView, layNumbersChart2G,
          layNumbersChart3G, layNumbersChart4G, layNumbersChart5G, txt2GValue103, txt2GValue107,
          txt2GValue113, txt2GValue51, txt2GValue89, txt2GValue97, txt3GValue105, txt3GValue115,
          txt3GValue120, txt3GValue25, txt3GValue85, txt3GValue95, txt4GValue105, txt4GValue115,
          txt4GValue140, txt4GValue44, txt4GValue85, txt4GValue95, txt5GValue110, txt5GValue113,
          txt5GValue51, txt5GValue65, txt5GValue80, txt5GValue90);
    }
    // id still holds the id that failed, because nothing reassigns it after the break;
    // getResourceName turns it into a readable package:type/name string and throws
    // Resources.NotFoundException if it cannot resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the id name, the sign that number_position and
    // these fields no longer match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
