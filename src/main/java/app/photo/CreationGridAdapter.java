/*
 * Backs a grid of saved images given as file paths. Each cell decodes its file into an ImageView,
 * and a tap opens Save_Activity with that path under the "ImagePath" extra. Item and id are both
 * just the position. The inflater is static and is reassigned by every new adapter.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvalor.firetextphoto.My_Creation_Grid_Activity;
import com.belvalor.firetextphoto.R;
import com.belvalor.firetextphoto.Save_Activity;

public class CreationGridAdapter extends BaseAdapter {
    public static LayoutInflater inflater = null;
    public Activity activity;
    public String[] paths;

    public CreationGridAdapter(Activity activity, String[] inputPaths) {
        this.activity = activity;
        paths = inputPaths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the boxed position, not the path, so a caller that wants the path must index
        // paths itself.
        return Integer.valueOf(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its earlier bitmap and listener until both are overwritten just
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_item, null);
        }
        ImageView iView = convertView.findViewById(R.id.cvTextureItem);
        // decodeFile returns null for a missing or undecodable file, which leaves the cell blank.
        iView.setImageBitmap(BitmapFactory.decodeFile(paths[position]));
        iView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreationGridAdapter.this.activity, Save_Activity.class);
                i.putExtra("ImagePath", CreationGridAdapter.this.paths[position]);
                CreationGridAdapter.this.activity.startActivity(i);
                // After Save_Activity starts, g() is called on the shared interstitialAd only when
                // it exists and its a() returns true.
                if (My_Creation_Grid_Activity.interstitialAd != null && My_Creation_Grid_Activity.interstitialAd.a()) {
                    My_Creation_Grid_Activity.interstitialAd.g();
                }
            }
        });
        return convertView;
    }
}
