/*
 * Holds typed references to the views of a GridLayout-rooted number-pad layout: thirteen
 * CircleNumberView keys and four TextViews. The inflate overloads inflate R.layout.dialog_amount
 * and hand the root to bind. bind looks up each view by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. The final fields are set once in the
 * private constructor and never change.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.CircleNumberView;

/**
 * Typed views of R.layout.dialog_amount, a number pad with its amount line.
 */
public final class DialogAmountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to GridLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final CircleNumberView delete;

  @NonNull
  public final CircleNumberView number0;

  @NonNull
  public final CircleNumberView number1;

  @NonNull
  public final CircleNumberView number2;

  @NonNull
  public final CircleNumberView number3;

  @NonNull
  public final CircleNumberView number4;

  @NonNull
  public final CircleNumberView number5;

  @NonNull
  public final CircleNumberView number6;

  @NonNull
  public final CircleNumberView number7;

  @NonNull
  public final CircleNumberView number8;

  @NonNull
  public final CircleNumberView number9;

  @NonNull
  public final CircleNumberView numberMinus;

  @NonNull
  public final CircleNumberView numberPoint;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUnit;

  private DialogAmountBinding(@NonNull GridLayout rootView, @NonNull CircleNumberView delete,
      @NonNull CircleNumberView number0, @NonNull CircleNumberView number1,
      @NonNull CircleNumberView number2, @NonNull CircleNumberView number3,
      @NonNull CircleNumberView number4, @NonNull CircleNumberView number5,
      @NonNull CircleNumberView number6, @NonNull CircleNumberView number7,
      @NonNull CircleNumberView number8, @NonNull CircleNumberView number9,
      @NonNull CircleNumberView numberMinus, @NonNull CircleNumberView numberPoint,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.delete = delete;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberMinus = numberMinus;
    this.numberPoint = numberPoint;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself only when asked. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out while id still holds the ID that was
    // searched for, so the code after the block can name the missing view.
    missingId: {
      // id is assigned before each lookup, which keeps the error pointing at the view that was
      // absent.
      id = R.id.delete;
      CircleNumberView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.number0;
      CircleNumberView number0 = rootView.findViewById(id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      CircleNumberView number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      CircleNumberView number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      CircleNumberView number3 = rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      CircleNumberView number4 = rootView.findViewById(id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      CircleNumberView number5 = rootView.findViewById(id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      CircleNumberView number6 = rootView.findViewById(id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      CircleNumberView number7 = rootView.findViewById(id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      CircleNumberView number8 = rootView.findViewById(id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      CircleNumberView number9 = rootView.findViewById(id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.numberMinus;
      CircleNumberView numberMinus = rootView.findViewById(id);
      if (numberMinus == null) {
        break missingId;
      }

      id = R.id.numberPoint;
      CircleNumberView numberPoint = rootView.findViewById(id);
      if (numberPoint == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view.
      return new DialogAmountBinding((GridLayout) rootView, delete, number0, number1, number2,
          number3, number4, number5, number6, number7, number8, number9, numberMinus, numberPoint,
          tvAmount, tvCancel, tvConfirm, tvUnit);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // com.lantevik.app.water:id/tvUnit when the unit view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull contract of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
