/*
 * Exposes the profile screen's views as typed fields after checking that each one exists under a
 * LinearLayout root. These are the navigation buttons, avatar and background image, count and date
 * text views, follower and following tabs, share and watchlist controls, and a nested
 * ActivityAlbumsBinding for the albums view. inflate always inflates detached, optionally adds the
 * root to a parent and then calls bind. bind searches the ids in a fixed order and throws with the
 * resource name of the first one that is absent. Otherwise it returns an instance whose fields are
 * all set.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.lormedor.android.api.NonScrollableGridView;
import com.lormedor.android.util.ImageScaleView;
import com.google.android.material.button.MaterialButton;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityAlbumsBinding albumsLayout;

  /**
   * Filled with the root itself, not with a searched child.
   */
  @NonNull
  public final LinearLayout cardProfile;

  @NonNull
  public final TextView emptyWatchlistCaption;

  @NonNull
  public final LinearLayout followerTab;

  @NonNull
  public final LinearLayout followingTab;

  @NonNull
  public final ImageButton goToCameraBtn;

  @NonNull
  public final ImageButton goToCollectionBtn;

  @NonNull
  public final ImageButton goToHomeBtn;

  @NonNull
  public final ImageButton goToProfileBtn;

  @NonNull
  public final ImageButton profileAvatar;

  /**
   * Custom view class from the util package; bind only checks that the id resolves and that the
   * view casts to this type.
   */
  @NonNull
  public final ImageScaleView profileBackgroundImage;

  @NonNull
  public final TextView profileCardCount;

  @NonNull
  public final TextView profileDate;

  @NonNull
  public final TextView profileFollowerCount;

  @NonNull
  public final TextView profileFollowingCount;

  @NonNull
  public final ImageButton profileSetting;

  @NonNull
  public final Button profileUsername;

  @NonNull
  public final MaterialButton shareProfile;

  @NonNull
  public final LinearLayout userInfoBox;

  @NonNull
  public final Button viewWatchlist;

  @NonNull
  public final LinearLayout watchlistContentBox;

  /**
   * Custom grid from the api package, required like every other view here.
   */
  @NonNull
  public final NonScrollableGridView watchlistGrid;

  @NonNull
  public final LinearLayout watchlistTextBox;

  /**
   * Private: the only caller is bind, once every lookup has succeeded.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityAlbumsBinding albumsLayout, @NonNull LinearLayout cardProfile,
      @NonNull TextView emptyWatchlistCaption, @NonNull LinearLayout followerTab,
      @NonNull LinearLayout followingTab, @NonNull ImageButton goToCameraBtn,
      @NonNull ImageButton goToCollectionBtn, @NonNull ImageButton goToHomeBtn,
      @NonNull ImageButton goToProfileBtn, @NonNull ImageButton profileAvatar,
      @NonNull ImageScaleView profileBackgroundImage, @NonNull TextView profileCardCount,
      @NonNull TextView profileDate, @NonNull TextView profileFollowerCount,
      @NonNull TextView profileFollowingCount, @NonNull ImageButton profileSetting,
      @NonNull Button profileUsername, @NonNull MaterialButton shareProfile,
      @NonNull LinearLayout userInfoBox, @NonNull Button viewWatchlist,
      @NonNull LinearLayout watchlistContentBox, @NonNull NonScrollableGridView watchlistGrid,
      @NonNull LinearLayout watchlistTextBox) {
    this.rootView = rootView;
    this.albumsLayout = albumsLayout;
    this.cardProfile = cardProfile;
    this.emptyWatchlistCaption = emptyWatchlistCaption;
    this.followerTab = followerTab;
    this.followingTab = followingTab;
    this.goToCameraBtn = goToCameraBtn;
    this.goToCollectionBtn = goToCollectionBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.goToProfileBtn = goToProfileBtn;
    this.profileAvatar = profileAvatar;
    this.profileBackgroundImage = profileBackgroundImage;
    this.profileCardCount = profileCardCount;
    this.profileDate = profileDate;
    this.profileFollowerCount = profileFollowerCount;
    this.profileFollowingCount = profileFollowingCount;
    this.profileSetting = profileSetting;
    this.profileUsername = profileUsername;
    this.shareProfile = shareProfile;
    this.userInfoBox = userInfoBox;
    this.viewWatchlist = viewWatchlist;
    this.watchlistContentBox = watchlistContentBox;
    this.watchlistGrid = watchlistGrid;
    this.watchlistTextBox = watchlistTextBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the single attach step; a null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Every break jumps past the return to the exception below.
    missingId: {
      id = R.id.albumsLayout;
      // Looked up as a plain View because only its presence is checked here; its contents go to
      // ActivityAlbumsBinding.bind.
      View albumsLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumsLayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged and bypasses the missing-id
      // message below.
      ActivityAlbumsBinding binding_albumsLayout = ActivityAlbumsBinding.bind(albumsLayout);

      // A cast of the root, not a search, so it cannot break out; a root of another type throws
      // ClassCastException.
      LinearLayout cardProfile = (LinearLayout) rootView;

      id = R.id.empty_watchlist_caption;
      // Searches take their type from the assignment, so a view found under this id but of another
      // class fails with ClassCastException instead of being reported as missing.
      TextView emptyWatchlistCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyWatchlistCaption == null) {
        break missingId;
      }

      id = R.id.follower_tab;
      LinearLayout followerTab = ViewBindings.findChildViewById(rootView, id);
      if (followerTab == null) {
        break missingId;
      }

      id = R.id.following_tab;
      LinearLayout followingTab = ViewBindings.findChildViewById(rootView, id);
      if (followingTab == null) {
        break missingId;
      }

      id = R.id.go_to_camera_btn;
      ImageButton goToCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCameraBtn == null) {
        break missingId;
      }

      id = R.id.go_to_collection_btn;
      ImageButton goToCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCollectionBtn == null) {
        break missingId;
      }

      id = R.id.go_to_home_btn;
      ImageButton goToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_to_profile_btn;
      ImageButton goToProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToProfileBtn == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      ImageButton profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_background_image;
      ImageScaleView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundImage == null) {
        break missingId;
      }

      id = R.id.profile_card_count;
      TextView profileCardCount = ViewBindings.findChildViewById(rootView, id);
      if (profileCardCount == null) {
        break missingId;
      }

      id = R.id.profile_date;
      TextView profileDate = ViewBindings.findChildViewById(rootView, id);
      if (profileDate == null) {
        break missingId;
      }

      id = R.id.profile_follower_count;
      TextView profileFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowerCount == null) {
        break missingId;
      }

      id = R.id.profile_following_count;
      TextView profileFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowingCount == null) {
        break missingId;
      }

      id = R.id.profile_setting;
      ImageButton profileSetting = ViewBindings.findChildViewById(rootView, id);
      if (profileSetting == null) {
        break missingId;
      }

      id = R.id.profile_username;
      Button profileUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileUsername == null) {
        break missingId;
      }

      id = R.id.share_profile;
      // MaterialButton is stricter than Button: a plain Button under share_profile would fail the
      // cast.
      MaterialButton shareProfile = ViewBindings.findChildViewById(rootView, id);
      if (shareProfile == null) {
        break missingId;
      }

      id = R.id.user_info_box;
      LinearLayout userInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBox == null) {
        break missingId;
      }

      id = R.id.view_watchlist;
      Button viewWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (viewWatchlist == null) {
        break missingId;
      }

      id = R.id.watchlist_content_box;
      LinearLayout watchlistContentBox = ViewBindings.findChildViewById(rootView, id);
      if (watchlistContentBox == null) {
        break missingId;
      }

      id = R.id.watchlist_grid;
      NonScrollableGridView watchlistGrid = ViewBindings.findChildViewById(rootView, id);
      if (watchlistGrid == null) {
        break missingId;
      }

      id = R.id.watchlist_text_box;
      LinearLayout watchlistTextBox = ViewBindings.findChildViewById(rootView, id);
      if (watchlistTextBox == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; the root appears twice, as rootView
      // and as cardProfile.
      return new ActivityProfileBinding((LinearLayout) rootView, binding_albumsLayout, cardProfile,
          emptyWatchlistCaption, followerTab, followingTab, goToCameraBtn, goToCollectionBtn,
          goToHomeBtn, goToProfileBtn, profileAvatar, profileBackgroundImage, profileCardCount,
          profileDate, profileFollowerCount, profileFollowingCount, profileSetting, profileUsername,
          shareProfile, userInfoBox, viewWatchlist, watchlistContentBox, watchlistGrid,
          watchlistTextBox);
    }
    // Example: if every id through profile_date is found but profile_follower_count is not, id
    // still holds R.id.profile_follower_count and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate callers see a layout mismatch at once instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
