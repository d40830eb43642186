/*
 * Binds a list of letter groups, one row per map in data1, each showing the group's letter and a
 * four-column grid of cities parsed from that group's "city" JSON string. Each bind builds a fresh
 * CityAdapter for the row's grid and wires its item clicks to the Onclickk callback, passing the
 * row position and the tapped city's position. A second grid, recy1, is visible only in the row
 * whose letter is "A".
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class DingweiAdapter1 extends RecyclerView.Adapter<DingweiAdapter1.ViewHolder>{

    private ArrayList<Map<String, String>> guoneidata = new ArrayList<>();
    private ArrayList<Map<String, String>> data1 = new ArrayList<>();
    private Context context;
    /**
     * Called from every city tap without a null check, so setOnclickk must run before the first
     * tap.
     */
    private Onclickk onclickk;

    public DingweiAdapter1(Context context, ArrayList<Map<String, String>> guoneidata,
            ArrayList<Map<String, String>> data1)
    {
        this.context = context;
        this.guoneidata = guoneidata;
        this.data1 = data1;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_dingwei, parent, false));
    }

    public void setOnclickk(Onclickk onclickk) {
        this.onclickk = onclickk;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(data1.get(position).get("letter"));
        // A map with no "letter" key throws on this equals call, after its text has already been
        // set.
        if (data1.get(position).get("letter").equals("A"))
        {
            holder.recy1.setVisibility(View.VISIBLE);
        }else{


            holder.recy1.setVisibility(View.GONE);
        }
        // Each RecyclerView gets its own GridLayoutManager, since one layout manager cannot be
        // attached to two lists; recy1 gets a layout manager but no adapter here.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        holder.recy.setLayoutManager(gridLayoutManager);

        GridLayoutManager cityGridLayoutManager = new GridLayoutManager(context,4);
        holder.recy1.setLayoutManager(cityGridLayoutManager);
        final ArrayList<Map<String, String>> list = JSONUtils
                .parseKeyAndValueToMapList(data1.get(position).get("city"));



        final CityAdapter cityAdapter = new CityAdapter(R.layout.item_city);
        holder.recy.setAdapter(cityAdapter);
        cityAdapter.setNewData(list);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                // position is the row index captured at bind time and position1 the index into
                // list, so the third city of the second group reports (1, 2).
                onclickk.onCityClick(position, position1);
            }
        });



    }

    @Override
    public int getItemCount() {
        return data1.size();
    }

    public interface Onclickk{
        void onCityClick(int posituon,int pos1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv;
        private TextView tv1;
        RecyclerView recy;
        RecyclerView recy1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            recy = (RecyclerView) itemView.findViewById(R.id.recy);
            recy1 = (RecyclerView) itemView.findViewById(R.id.recy1);
            tv = itemView.findViewById(R.id.tv);
            tv1 = itemView.findViewById(R.id.tv1);
        }
    }



}
