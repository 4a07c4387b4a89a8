/*
 * Fills each list row from a house record. getView inflates list_item and takes the HashMap at the
 * same position in houseList. It loads that record's image address into the image view with
 * Picasso, fit and center-cropped to the view's size, and sets the title and location text.
 */
package com.valnedor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * List Adapter for Images
 */
public class CustomListAdapter extends ArrayAdapter<String>{
    private final Activity context;
	private final ArrayList<HashMap<String, String>> houseList;
    private final String[] itemname;


    public CustomListAdapter(Activity context,ArrayList<HashMap<String, String>> houseList,  String[] itemname) {
        // ArrayAdapter counts rows by the itemname array, so houseList needs an entry for every
        // index below itemname.length, or get(position) throws IndexOutOfBoundsException.
        super(context, R.layout.list_item, itemname);
       
        this.context=context;
        this.itemname=itemname;
		this.houseList=houseList;

    }
    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.list_item, null,true);
       
        TextView txtTitle = rowView.findViewById(R.id.housetitle);
        ImageView imageView = rowView.findViewById(R.id.houseimage);
		TextView textloc = rowView.findViewById(R.id.houselocation);
		HashMap<String, String> house = houseList.get(position);
		
		// Each map needs the keys house_image, house_title and house_location; a missing key
		// yields null, and calling toString on it throws a NullPointerException.
		String image = house.get("house_image").toString();
        Picasso.get().load(image).fit().centerCrop().into(imageView);
        txtTitle.setText(house.get("house_title").toString());
		textloc.setText(house.get("house_location").toString());

        return rowView;

    };
}
