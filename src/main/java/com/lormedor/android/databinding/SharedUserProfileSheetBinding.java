/*
 * Holds direct references to every named view of the shared_user_profile_sheet layout, whose root
 * is a FrameLayout. inflate builds the tree and always finishes in bind. bind searches once per id
 * in a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find. One child, albumsLayout, is wrapped in an ActivityAlbumsBinding, so its inner
 * views are reached through that nested object rather than through fields here. All fields are
 * final and set only in the private constructor, so a binding never changes which views it points
 * at.
 */
package com.lormedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormedor.android.R;
import com.lormedor.android.api.NonScrollableGridView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class SharedUserProfileSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built by bind from the view found under R.id.albumsLayout; the views inside
   * that included layout are fields of this object, not of this class.
   */
  @NonNull
  public final ActivityAlbumsBinding albumsLayout;

  @NonNull
  public final MaterialButton closeProfile;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView emptyWatchlistCaption;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final LinearLayout followerTab;

  @NonNull
  public final LinearLayout followingTab;

  @NonNull
  public final ImageButton profileAvatar;

  @NonNull
  public final ImageView profileBackgroundColor;

  @NonNull
  public final ShapeableImageView profileBackgroundImage;

  @NonNull
  public final TextView profileCardCount;

  @NonNull
  public final TextView profileDate;

  @NonNull
  public final TextView profileFollowerCount;

  @NonNull
  public final TextView profileFollowingCount;

  @NonNull
  public final Button profileUsername;

  @NonNull
  public final MaterialButton shareProfile;

  /**
   * The root view again: bind casts rootView rather than searching, so this field and getRoot
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout sharedProfile;

  @NonNull
  public final Button viewSharedWatchlist;

  @NonNull
  public final NonScrollableGridView watchlistGrid;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SharedUserProfileSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityAlbumsBinding albumsLayout, @NonNull MaterialButton closeProfile,
      @NonNull ScrollView contentScrollView, @NonNull TextView emptyWatchlistCaption,
      @NonNull MaterialButton followButton, @NonNull LinearLayout followerTab,
      @NonNull LinearLayout followingTab, @NonNull ImageButton profileAvatar,
      @NonNull ImageView profileBackgroundColor, @NonNull ShapeableImageView profileBackgroundImage,
      @NonNull TextView profileCardCount, @NonNull TextView profileDate,
      @NonNull TextView profileFollowerCount, @NonNull TextView profileFollowingCount,
      @NonNull Button profileUsername, @NonNull MaterialButton shareProfile,
      @NonNull FrameLayout sharedProfile, @NonNull Button viewSharedWatchlist,
      @NonNull NonScrollableGridView watchlistGrid) {
    this.rootView = rootView;
    this.albumsLayout = albumsLayout;
    this.closeProfile = closeProfile;
    this.contentScrollView = contentScrollView;
    this.emptyWatchlistCaption = emptyWatchlistCaption;
    this.followButton = followButton;
    this.followerTab = followerTab;
    this.followingTab = followingTab;
    this.profileAvatar = profileAvatar;
    this.profileBackgroundColor = profileBackgroundColor;
    this.profileBackgroundImage = profileBackgroundImage;
    this.profileCardCount = profileCardCount;
    this.profileDate = profileDate;
    this.profileFollowerCount = profileFollowerCount;
    this.profileFollowingCount = profileFollowingCount;
    this.profileUsername = profileUsername;
    this.shareProfile = shareProfile;
    this.sharedProfile = sharedProfile;
    this.viewSharedWatchlist = viewSharedWatchlist;
    this.watchlistGrid = watchlistGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedUserProfileSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets parent's layout params apply;
   * addView below is the only place the sheet joins parent, and it needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static SharedUserProfileSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_user_profile_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedUserProfileSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // albumsLayout is found as a plain View and checked for null before it is wrapped, so a
      // missing include is reported under R.id.albumsLayout like any other view.
      id = R.id.albumsLayout;
      View albumsLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumsLayout == null) {
        break missingId;
      }
      // Runs before id moves on; anything thrown inside ActivityAlbumsBinding.bind leaves this
      // method directly instead of going through the missing-id message below.
      ActivityAlbumsBinding binding_albumsLayout = ActivityAlbumsBinding.bind(albumsLayout);

      id = R.id.close_profile;
      // The generic search result is cast to the declared type at assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      MaterialButton closeProfile = ViewBindings.findChildViewById(rootView, id);
      if (closeProfile == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.empty_watchlist_caption;
      TextView emptyWatchlistCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyWatchlistCaption == null) {
        break missingId;
      }

      id = R.id.follow_button;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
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

      id = R.id.profile_avatar;
      ImageButton profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_background_color;
      ImageView profileBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundColor == null) {
        break missingId;
      }

      id = R.id.profile_background_image;
      ShapeableImageView profileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.profile_username;
      Button profileUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileUsername == null) {
        break missingId;
      }

      id = R.id.share_profile;
      MaterialButton shareProfile = ViewBindings.findChildViewById(rootView, id);
      if (shareProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the sheet's root is not a FrameLayout; this cast runs before
      // the last two searches, so a wrong root type is reported before a missing
      // view_shared_watchlist or watchlist_grid.
      FrameLayout sharedProfile = (FrameLayout) rootView;

      id = R.id.view_shared_watchlist;
      Button viewSharedWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedWatchlist == null) {
        break missingId;
      }

      id = R.id.watchlist_grid;
      NonScrollableGridView watchlistGrid = ViewBindings.findChildViewById(rootView, id);
      if (watchlistGrid == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type
      // (three MaterialButtons, five TextViews, two Buttons), so a swapped pair would still
      // compile and silently bind the wrong views.
      return new SharedUserProfileSheetBinding((FrameLayout) rootView, binding_albumsLayout,
          closeProfile, contentScrollView, emptyWatchlistCaption, followButton, followerTab,
          followingTab, profileAvatar, profileBackgroundColor, profileBackgroundImage,
          profileCardCount, profileDate, profileFollowerCount, profileFollowingCount,
          profileUsername, shareProfile, sharedProfile, viewSharedWatchlist, watchlistGrid);
    }
    // Example: if every view through share_profile is found but view_shared_watchlist is not, id
    // holds R.id.view_shared_watchlist, and the message ends with id/view_shared_watchlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
