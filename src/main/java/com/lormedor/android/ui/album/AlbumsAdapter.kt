/*
 * Binds album rows in a RecyclerView and sends each tap to one of several places based on the row.
 * The row titled "new album" opens AddAblumActivity, or the shared subscription fragment for
 * non-subscribers once the list has more than five rows. The row whose albumId is "UNLOCK" always
 * shows that subscription fragment. Other rows show a SharedAlbumDetailFragment when isSharedAlbum
 * is set, and otherwise start ViewAlbumActivity. State is passed through ViewAlbumActivity's
 * companion fields. CollectionActivity's subscribeStatus and billingManager are read only when a
 * row is tapped.
 */
package com.lormedor.android.ui.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.R
import com.lormedor.android.images.ImageGetter
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.CollectionActivity
import com.lormedor.android.ui.profile.sharedInfo.SharedAlbumDetailFragment
import com.lormedor.android.ui.subs.HalfSizedSubscriptionFragment
import com.google.android.material.button.MaterialButton

/**
 * userId and isSharedAlbum are mutable fields read only inside click listeners, so a caller may
 * set them after construction as long as it does so before the first tap.
 */
class AlbumsAdapter(private val albumsList: List<Albums>, val context: Context) :
    RecyclerView.Adapter<AlbumsAdapter.AlbumsViewHolder>() {

    private val LOGGER = Logger()
    private val TAG = "AlbumsAdapter"
    /**
     * A single fragment instance serves every row; each tap assigns its billingManager from
     * CollectionActivity just before calling show().
     */
    val halfSizedSubscriptionFragment = HalfSizedSubscriptionFragment()
    var userId: String = ""
    var isSharedAlbum: Boolean = false

    /**
     * Caches the row's views once per holder. albumCardCountsView is nullable, so the card-count
     * text is only written when the inflated layout contains that view.
     */
    class AlbumsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lockIconView: MaterialButton = itemView.findViewById(R.id.lock_icon)
        val eachAlbumView: LinearLayout = itemView.findViewById(R.id.each_album)
        val albumTitleView: TextView = itemView.findViewById(R.id.album_title)
        val albumImageView: ImageView = itemView.findViewById(R.id.album_image)
        val albumCardCountsView: TextView? = itemView.findViewById(R.id.album_card_count)
        val premiumOnlyView: TextView = itemView.findViewById(R.id.premium_only)
        val blurCoverView: ImageView = itemView.findViewById(R.id.blur_cover)
        val albumPlusView: ImageView = itemView.findViewById(R.id.album_plus)
        val context: Context = itemView.context
        val customToastLayout: View = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumsViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.albums_item, parent, false)
        return AlbumsViewHolder(itemView)
    }

    /**
     * Holders are recycled, so the premium label and blur cover are reset to GONE on every bind
     * before the row type decides whether to show them again.
     */
    override fun onBindViewHolder(holder: AlbumsViewHolder, position: Int) {
        val currentItem = albumsList[position]
        val albumsCount = albumsList.size

        holder.albumTitleView.text = currentItem.albumTitle
        holder.albumImageView.setImageResource(currentItem.albumImage)
        holder.premiumOnlyView.visibility = View.GONE
        holder.blurCoverView.visibility = View.GONE

        // The lock icon is shown for non-public albums, except the "new album" row; the title
        // check ignores case through lowercase().
        if(!currentItem.albumPublic && currentItem.albumTitle.lowercase() != "new album"){
            holder.lockIconView.visibility = View.VISIBLE
        } else {
            holder.lockIconView.visibility = View.GONE
        }

        // The "UNLOCK" row overrides the public check: the lock is hidden and the premium label
        // and blur cover are shown instead.
        if (currentItem.albumId == "UNLOCK"){
            holder.lockIconView.visibility = View.GONE
            holder.premiumOnlyView.visibility = View.VISIBLE
            holder.blurCoverView.visibility = View.VISIBLE
        }

        // When a first card exists, its image is fetched at size 225 into the same ImageView,
        // replacing the albumImage resource set above.
        if (currentItem.firstCard != null) {
            ImageGetter.getImageAsyncCardDetail(
                ImageGetter.getRequestUrlOfSize(currentItem.firstCard.url, 225),
                holder.context, currentItem.firstCard, holder.albumImageView
            )
        }
        if (currentItem.albumTitle.lowercase() == "new album") {
            holder.albumCardCountsView?.text = ""


            var newAlbumTabClicked = false

            holder.eachAlbumView.setOnClickListener{
                if(!CollectionActivity.subscribeStatus){

                    //purchase premium subscription from New album tab
                    if(albumsCount > 5){
                        if(!newAlbumTabClicked){
                            try {
                                halfSizedSubscriptionFragment.billingManager = CollectionActivity.billingManager
                                halfSizedSubscriptionFragment.show((holder.context as CollectionActivity).supportFragmentManager,"purchase premium subscription from Album Adapter")
                                newAlbumTabClicked = true
                                Handler().postDelayed({ newAlbumTabClicked = false }, 5000)
                            } catch (e: Exception) {
                                    e.printStackTrace()
                            }
                        }
                    }
                    else{
                        holder.context.startActivity(
                            Intent(
                                holder.context,
                                AddAblumActivity::class.java
                            )
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                    }
                }
                else{
                    holder.context.startActivity(
                        Intent(
                            holder.context,
                            AddAblumActivity::class.java
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    )
                }
            }
        } else {
            // ViewAlbumActivity's albumID and albumName are written here at bind time rather than
            // on tap, so they hold whichever "UNLOCK" row was bound last.
            if(currentItem.albumId == "UNLOCK"){
                holder.albumCardCountsView?.text = "${currentItem.albumCardCount} cards"
                ViewAlbumActivity.albumID = currentItem.albumId
                ViewAlbumActivity.albumName = currentItem.albumTitle

                var moreTabClicked = false

                holder.eachAlbumView.setOnClickListener {
                    if (moreTabClicked) return@setOnClickListener
                    try {
                        halfSizedSubscriptionFragment.billingManager = CollectionActivity.billingManager
                        halfSizedSubscriptionFragment.show(
                            (holder.context as CollectionActivity).supportFragmentManager,"purchase premium subscription from Album Adapter")
                        moreTabClicked = true
                        Handler().postDelayed({ moreTabClicked = false }, 5000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else{
                holder.albumCardCountsView?.text = "${currentItem.albumCardCount} cards"

                holder.eachAlbumView.setOnClickListener {
                    if(isSharedAlbum){
                        val fragment = SharedAlbumDetailFragment()
                        val bundle = Bundle()
                        bundle.putString("userId", userId)
                        bundle.putString("albumId", currentItem.albumId)
                        bundle.putString("albumName", currentItem.albumTitle)
                        fragment.arguments = bundle
                        // The adapter's own context is used for the cast, not the holder's, so the
                        // adapter must be constructed with a FragmentActivity.
                        fragment.show((context as FragmentActivity).supportFragmentManager, "shared album detail")
                    }
                    else{
                        // These companion fields must be set before startActivity, because
                        // ViewAlbumActivity gets the album only through them and not through
                        // Intent extras.
                        ViewAlbumActivity.albumID = currentItem.albumId
                        ViewAlbumActivity.albumName = currentItem.albumTitle
                        ViewAlbumActivity.isPublic = currentItem.albumPublic
                        holder.context.startActivity(
                            Intent(
                                holder.context,
                                ViewAlbumActivity::class.java
                            )
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                    }

                }
            }
        }
    }

    override fun getItemCount() = albumsList.size
}
