/*
 * One walkthrough page: an optional background (a custom layout or an image), an optional slide
 * image and main text placed by ConstraintLayout bias, and optional secondary text. Builder writes
 * the Bundle keys that onCreate reads, and onCreateView applies each part only when its value is
 * set.
 */
package app.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.resource.AppLayouts;
import app.resource.ViewIds;

import com.bumptech.glide.Glide;

/**
 * One walkthrough page, configured only through its arguments Bundle. onCreate copies the
 * arguments into the fields below.
 */
public class WalkthroughSlideFragment extends Fragment {

	private int backgroundImageId;
	/**
	 * Constraint biases from 0 to 1. When absent they default to 0.5, which centers the view.
	 */
	private float textHorizontalBias, textVerticalBias, imageHorizontalBias, imageVerticalBias;
	private int slideImageId;
	private CharSequence text, secText;

	/**
	 * 0 means no custom background layout.
	 */
	private int backgroundLayoutId;

	public static WalkthroughSlideFragment newInstance(Bundle args) {
		WalkthroughSlideFragment frag = new WalkthroughSlideFragment();
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(AppLayouts.fragment_walkthrough_slide, container, false);
		// With a custom layout, the background image goes into the iv_slide_background view inside
		// that layout, so the layout must contain one. Without a custom layout, Glide loads the
		// image into the slide's own view.
		if (backgroundLayoutId != 0) {
			// fill background layout
			FrameLayout frmSlideBackground = view.findViewById(ViewIds.frmSlideBackground);
			// The two-argument inflate attaches the inflated layout to frmSlideBackground.
			inflater.inflate(backgroundLayoutId, frmSlideBackground);
			if (backgroundImageId != 0) {
				ImageView ivSlideBackground = frmSlideBackground.findViewById(ViewIds.iv_slide_background);
				ivSlideBackground.setImageResource(backgroundImageId);
			}
		} else {
			if (backgroundImageId != 0) {
				ImageView ivSlideBackground = view.findViewById(ViewIds.iv_slide_background);
				Glide.with(getContext()).load(backgroundImageId).into(ivSlideBackground);
			}
		}
		if (slideImageId != 0) {
			ImageView ivSlideImage = view.findViewById(ViewIds.iv_slide_image);
			ivSlideImage.setImageResource(slideImageId);
			// The cast assumes the image's parent is a ConstraintLayout. Example: a horizontalBias
			// of 0 pins the image to the start, and 1 pins it to the end.
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivSlideImage.getLayoutParams();
			layoutParams.horizontalBias = imageHorizontalBias;
			layoutParams.verticalBias = imageVerticalBias;
			ivSlideImage.setLayoutParams(layoutParams);
		}

		// Text bias is applied only when text is set; the secondary text keeps its layout
		// position.
		if (text != null) {
			TextView tvSlideText = view.findViewById(ViewIds.tv_slide_text);
			tvSlideText.setText(text);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvSlideText.getLayoutParams();
			layoutParams.horizontalBias = textHorizontalBias;
			layoutParams.verticalBias = textVerticalBias;
			tvSlideText.setLayoutParams(layoutParams);
		}
		if (secText != null) {
			TextView tvSlideSecText = view.findViewById(ViewIds.tv_slide_sec_text);
			tvSlideSecText.setText(secText);
		}
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments every id stays 0 and every text null, so no optional part is shown.
		if (getArguments() != null) {
			Bundle args = getArguments();
			// getInt returns 0 for missing keys, which onCreateView treats as not set.
			backgroundImageId = args.getInt("backgroundImageId");
			slideImageId = args.getInt("slideImageId");

			imageHorizontalBias = args.getFloat("imageHorizontalBias", 0.5f);
			imageVerticalBias = args.getFloat("imageVerticalBias", 0.5f);

			backgroundLayoutId = args.getInt("backgroundLayoutId");
			text = args.getCharSequence("text");
			// The key spelling must match Builder.setSecText.
			secText = args.getCharSequence("Sectext");

			textHorizontalBias = args.getFloat("textHorizontalBias", 0.5f);
			textVerticalBias = args.getFloat("textVerticalBias", 0.5f);
		}
	}

	/**
	 * Collects arguments into one Bundle. It has no setter for the background image, the
	 * background layout or the image vertical bias, so those need a Bundle passed to newInstance.
	 */
	public static class Builder {

		Bundle arguments;

		public Builder() {
			this.arguments = new Bundle();
		}

		public Builder setSlideImageId(int slideImageId) {
			arguments.putInt("slideImageId", slideImageId);
			return this;
		}


		public Builder setText(CharSequence text) {
			arguments.putCharSequence("text", text);
			return this;
		}

		public Builder setTextVerticalBias(float textVerticalBias) {
			arguments.putFloat("textVerticalBias", textVerticalBias);
			return this;
		}

		public Builder setSecText(CharSequence secText) {
			arguments.putCharSequence("Sectext", secText);
			return this;
		}

		public Builder setTextHorizontalBias(float textHorizontalBias) {
			arguments.putFloat("textHorizontalBias", textHorizontalBias);
			return this;
		}

		public Builder setImageHorizontalBias(float imageHorizontalBias) {
			arguments.putFloat("imageHorizontalBias", imageHorizontalBias);
			return this;
		}

		/**
		 * Hands this Bundle to the fragment as its arguments.
		 */
		public WalkthroughSlideFragment build() {
			return newInstance(arguments);
		}
	}
}
