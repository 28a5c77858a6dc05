package listeners

import app.betting.SliderAdapter
import com.irozon.sneaker.Sneaker
import com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard.DashboardFragment
import com.ralvelin.onlinetiger.Models.SliderItemsLsit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dashboard's slider images: on a 2xx answer the fragment keeps them and its slider pages
 * through them (SliderAdapter); a failed request shows the connection error.
 */
class SliderItemsCallback(val fragment: DashboardFragment) : Callback<SliderItemsLsit> {

    override fun onResponse(call: Call<SliderItemsLsit>, response: Response<SliderItemsLsit>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            fragment.sliderImages = body.sliderImagesList.toMutableList()
            fragment.imageSlider?.setSliderAdapter(SliderAdapter(fragment.requireContext(), fragment.sliderImages))
            fragment.imageSlider?.startAutoCycle()
        }
    }

    override fun onFailure(call: Call<SliderItemsLsit>, t: Throwable) {
        Sneaker.with(fragment.requireActivity()).setMessage("Connection error, Please try again!").sneakError()
    }
}
