// Stand-in for me.wsj.fengyun.adapter.TopCityAdapter (outside code no registry serves).
package me.wsj.fengyun.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldevia.calendar.databinding.ItemTopCityBinding

/** The hot-city grid: one cell per name; tapping a cell hands its name to onClick. */
class TopCityAdapter(private val cities: List<String>, private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<TopCityAdapter.VH>() {

    class VH(val binding: ItemTopCityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemTopCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val city = cities[position]
        holder.binding.tvCityName.text = city
        holder.binding.root.setOnClickListener { onClick(city) }
    }

    override fun getItemCount() = cities.size
}
