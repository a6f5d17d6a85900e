/*
 * Builds each list row from a Website: title, formatted update date and, when visualUrl exists, an
 * icon that Glide loads, scales to 56×56, crops to a circle and fades in.
 */
package jp.obvavan.reader.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import jp.obvavan.reader.databinding.ItemWebsiteListBinding

class WebsiteArrayAdapter(context: Context, resource: Int): ArrayAdapter<Website>(context, resource) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call, so convertView is never reused.
        val binding = ItemWebsiteListBinding.inflate(LayoutInflater.from(context), parent, false)
        getItem(position)?.let { website ->

            binding.textView.text = website.title
            binding.date.text = website.date
            // With a null visualUrl no request starts and the image view keeps its layout default;
            // Glide.with on the row view ties the load to that view's lifecycle.
            website.visualUrl?.let { url ->
                Glide.with(binding.root)
                    .load(url)
                    .override(56, 56)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imageView)
            }

        }
        return binding.root
    }

}
