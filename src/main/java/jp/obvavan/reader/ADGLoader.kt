/*
 * Requests one native ad from ADG as soon as it is created and keeps the native ad it receives. It
 * retries on errors other than exceeding the limit, having no connection or having no ad.
 */
package jp.obvavan.reader

import android.content.Context
import com.socdm.d.adgeneration.ADG
import com.socdm.d.adgeneration.ADGConsts
import com.socdm.d.adgeneration.ADGListener
import com.socdm.d.adgeneration.nativead.ADGNativeAd

class ADGLoader(context: Context, locationId: String) : ADGListener() {

    /**
     * Stays null until a native ad arrives; other objects passed to onReceiveAd are ignored.
     */
    var nativeAd: ADGNativeAd? = null
        private set

    private val adg = ADG(context).apply {
        setLocationId(locationId)
        adFrameSize = ADG.AdFrameSize.FREE.setSize(300, 250)
        setUsePartsResponse(true)
        setInformationIconViewDefault(true)
        adListener = this@ADGLoader
    }

    /**
     * This block must come after adg, since property initialisers and init blocks run in
     * declaration order.
     */
    init {
        start()
    }

    fun start() {
        adg.start()
    }

    override fun onReceiveAd() {
        // バナー広告受信・再生成を受けた完了リスナー
        println("Received an ad.")
    }

    override fun onReceiveAd(ad: Any?) {
        // ネイティブ広告受信・再生成を受けた完了リスナー
        println("Received an ad.")
        if (ad is ADGNativeAd) {
            this.nativeAd = ad
        }
    }

    /**
     * A null error code falls into else and starts a new request.
     */
    override fun onFailedToReceiveAd(errorCode: ADGConsts.ADGErrorCode?) {
        // 広告受信後のエラーリスナー
        when (errorCode) {
            ADGConsts.ADGErrorCode.EXCEED_LIMIT -> return
            ADGConsts.ADGErrorCode.NEED_CONNECTION -> return
            ADGConsts.ADGErrorCode.NO_AD -> return
            else -> start()
        }
    }
}
