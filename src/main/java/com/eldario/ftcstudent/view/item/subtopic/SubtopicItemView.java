/*
 * Abstract subtopic card shared by the personal and school inventory rows. Each constructor calls
 * initView, which inflates the layout returned by the subclass's getLayout and then injects the
 * views and the current User through RoboGuice. The two create methods pick the subclass. Both
 * bind overloads store the subtopic, load its thumbnail through the app's Picasso instance with
 * the user's session id and a pixel size in the URL, choose the done, late or no status icon, and
 * set the subtopic name. Subclasses fill the topic and description after calling bind.
 */
package com.eldario.ftcstudent.view.item.subtopic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.PicassoProvider;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.ThumbnailTransform;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public abstract class SubtopicItemView extends LinearLayout {
    private static final String TAG = "SubtopicFlippedItemView";

    @InjectView(R.id.iv_subtopic_thumbnail) ImageView thumbnailView;
    @InjectView(R.id.iv_subtopic_expired) ImageView expiredIcon;
    @InjectView(R.id.tv_subtopic_quiz_curriculum_name) TextView curriculumNameView;
    @InjectView(R.id.tv_subtopic_topic) TextView topicView;
    @InjectView(R.id.tv_subtopic_description) TextView descriptionView;

    /**
     * Public and replaced by each bind, so it refers to the subtopic the card currently shows.
     */
    public Subtopic subtopic;

    /**
     * Set as a field initializer, which runs after the LinearLayout constructor and before
     * initView, so getContext is already available. The value is 232 dp passed through
     * UiTools.dpToPx, and it becomes the s parameter of every thumbnail URL.
     */
    int thumbnailSize = UiTools.dpToPx(getContext(), 232);

    @Inject
    User user;


    public SubtopicItemView(Context context) {
        super(context);
        initView(context);
    }

    public SubtopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubtopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SubtopicItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Ignores any flip type and always builds the school card.
     */
    public static SubtopicItemView create(Context context) {
        return new SubtopicInventorySchoolItemView(context);
    }


    /**
     * MY gives the personal card and SCHOOL the school card; any other flipType leaves itemView
     * null, and null is returned.
     */
    public static SubtopicItemView create(Context context, SubtopicQueryBuilder queryBuilder) {
        SubtopicItemView itemView = null;

        switch (queryBuilder.flipType) {
            case MY:
                itemView = new SubtopicInventoryPersonalItemView(context);
                break;

            case SCHOOL:
                itemView = new SubtopicInventorySchoolItemView(context);
                break;
        }

        return itemView;
    }


    /**
     * getLayout is called here from the base constructor, before the subclass's own fields are
     * initialized. An override must therefore return a constant and must not read instance state.
     */
    private void initView(Context context) {
        inflate(context, getLayout(), this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
    }


    public abstract int getLayout();


    public void bind(SubtopicQueryBuilder subtopicQueryBuilder, Subtopic subtopic) {
        this.subtopic = subtopic;

        // With no thumbnail URL, no load is started: a pending one is cancelled and the
        // placeholder shown, so a reused card keeps no earlier thumbnail.
        if (subtopic.thumbnailurl != null) {
            String url = null;

            // Append the session id and the requested size to the thumbnail URL
            if (subtopic.thumbnailurl.contains("?")) {
                // Example: a URL that already holds a query, such as a/b.png?v=2, becomes
                // a/b.png?v=2&sid=<uhubsid>&s=<thumbnailSize>. A URL without '?' gets its first
                // parameter with '?' instead.
                url = subtopic.thumbnailurl + "&sid=" + user.uhubsid + "&s=" + thumbnailSize;
            } else {
                url = subtopic.thumbnailurl + "?sid=" + user.uhubsid + "&s=" + thumbnailSize;
            }

            // A new load into the same ImageView replaces any earlier request for it, and the
            // placeholder shows until the image arrives.
            PicassoProvider.getPicasso(getContext())
                    .load(url)
                    .placeholder(getResources().getDrawable(R.drawable.thumb_placeholder))
                    .transform(new ThumbnailTransform(0, 0))
                    .into(thumbnailView);
        } else {
            PicassoProvider.getPicasso(getContext()).cancelRequest(thumbnailView);
            thumbnailView.setImageDrawable(getResources().getDrawable(R.drawable.thumb_placeholder));
        }

        // Completion takes precedence, so a finished subtopic shows ic_done even when it is
        // overdue. The late icon needs the subtopic to be overdue, not complete and of fliptype 1;
        // every other case hides the icon. The drawable is set as the view's background, not its
        // image.
        if (subtopic.isComplete()) {
            expiredIcon.setVisibility(View.VISIBLE);
            expiredIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ic_done));
        } else if (!subtopic.isComplete() && subtopic.isOverdue() && subtopic.fliptype == 1) {
            expiredIcon.setVisibility(View.VISIBLE);
            expiredIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ic_late));
        } else {
            expiredIcon.setVisibility(View.GONE);
        }

        curriculumNameView.setText(subtopic.subtopicname);
    }

    /**
     * Follows the same steps as the two-argument bind, except for the thumbnail. The load sets no
     * placeholder, and a null URL neither cancels a pending load nor resets the image, so the
     * ImageView keeps what it showed before.
     */
    public void bind(Subtopic subtopic) {
        this.subtopic = subtopic;

        if (subtopic.thumbnailurl != null) {
            String url = null;

            // Append the session id and the requested size to the thumbnail URL
            if (subtopic.thumbnailurl.contains("?")) {
                url = subtopic.thumbnailurl + "&sid=" + user.uhubsid + "&s=" + thumbnailSize;
            } else {
                url = subtopic.thumbnailurl + "?sid=" + user.uhubsid + "&s=" + thumbnailSize;
            }

            PicassoProvider.getPicasso(getContext())
                    .load(url)
                    .transform(new ThumbnailTransform(0, 0))
                    .into(thumbnailView);
        }

        if (subtopic.isComplete()) {
            expiredIcon.setVisibility(View.VISIBLE);
            expiredIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ic_done));
        } else if (!subtopic.isComplete() && subtopic.isOverdue() && subtopic.fliptype == 1) {
            expiredIcon.setVisibility(View.VISIBLE);
            expiredIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ic_late));
        } else {
            expiredIcon.setVisibility(View.GONE);
        }

        curriculumNameView.setText(subtopic.subtopicname);
    }
}
