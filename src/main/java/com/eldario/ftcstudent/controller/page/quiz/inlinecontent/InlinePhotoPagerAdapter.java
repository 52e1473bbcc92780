/*
 * Feeds a ViewPager one image page per inline content. instantiateItem inflates a page, loads its
 * image through Picasso with the user's sid and a pixel size, and tags the page with its position;
 * destroyItem removes pages by that tag. A tap starts the full-screen viewer, with the owning
 * fragment as the receiver of the result.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.PicassoProvider;
import com.eldario.ftcstudent.model.DetailsContent;
import com.eldario.ftcstudent.tools.UiTools;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per content. Tapping a page opens every content URL in the full-screen viewer.
 */
class InlinePhotoPagerAdapter extends PagerAdapter implements View.OnClickListener{

    /**
     * The fragment supplies the activity, the user's uhubsid and the target for
     * startActivityForResult.
     */
    final PhotosInlineContentFragment fragment;
    private ViewPager pager;
    private List<DetailsContent> contents;
    public InlinePhotoPagerAdapter(PhotosInlineContentFragment fragment,ViewPager pager, List contents) {
        this.fragment = fragment;
        this.pager = pager;
        // contents arrives as a raw List, so each element must be a DetailsContent or get fails
        // with a cast error.
        this.contents = contents;
    }

    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
        // Pages carry their position as a string tag, so the view is found through that tag rather
        // than through object.
        container.removeView(this.pager.findViewWithTag(""+position));
    }

    @Override
    public int getCount() {
        // An empty list shows no pages.
        return contents.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) pager.getContext()
                .getSystemService(pager.getContext().LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; the page is attached to the container a few lines below.
        View view = layoutInflater.inflate(R.layout.item_photo_inline_content, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.itv_item_photo_inlinecontent);
        int imageSize = UiTools.dpToPx(fragment.getActivity(),408);
        // Adds sid and size s, starting with "&" if the URL already has a query and "?" otherwise.
        // For example, "a.jpg?v=1" becomes "a.jpg?v=1&sid=...&s=...". The size is UiTools.dpToPx
        // for 408.
        PicassoProvider.getPicasso(fragment.getActivity()).load(contents.get(position).contenturl.contains("?")?contents.get(position).contenturl+"&sid="+fragment.user.uhubsid+"&s="+imageSize:contents.get(position).contenturl+"?sid="+fragment.user.uhubsid+"&s="+imageSize).into(imageView);
        // The same tag is read by destroyItem and sent to the viewer as the start position.
        view.setTag(""+position);
        container.addView(view, 0);
        view.setOnClickListener(this);

        return view;
    }

    @Override
    public boolean isViewFromObject( View view, Object object) {
        // Each page view is its own key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), FullScreenPhotosInlineContentActivity.class);
        ArrayList<String> galleryUrls = new ArrayList<String>();
        for(int i=0;i<contents.size();i++) {
            // Raw contenturl values, without sid or size.
            galleryUrls.add(contents.get(i).contenturl);
        }
        // The viewer reads the URL list under this key, spelled exactly as here.
        intent.putStringArrayListExtra("gellaryURLs", galleryUrls);
        // The position is sent as a String. The viewer answers with an int "currentPosition".
        intent.putExtra("position",v.getTag()+"");
        // The result goes to the fragment rather than the activity, under
        // FULL_SCREEN_REQUEST_CODE.
        fragment.startActivityForResult(intent, PhotosInlineContentFragment.FULL_SCREEN_REQUEST_CODE);
    }

}
