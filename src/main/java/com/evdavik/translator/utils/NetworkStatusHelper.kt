/*
 * LiveData reporting whether a usable internet connection exists, but only while it has active
 * observers. onActive registers a fresh callback for networks that request internet capability,
 * and onInactive unregisters that same callback. onActive must run first, because it assigns the
 * lateinit callback. onAvailable posts Available at once and onLost posts Unavailable.
 * onCapabilitiesChanged either posts Unavailable or starts a socket probe, so a later probe result
 * can replace an earlier Available.
 */
package com.evdavik.translator.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.M)
@Suppress("DEPRECATION")
class NetworkStatusHelper(private val connectivityManager: ConnectivityManager) : LiveData<NetworkStatus>() {

    // Verifies real internet access by opening a socket to a public DNS server
    private fun determineInternetAccess(network: Network) {
        // The probe runs on the IO dispatcher because the socket connect blocks. Each capability
        // change starts its own independent coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            var isInternet: Boolean
            try {
                val socket = Socket()
                socket.connect(InetSocketAddress("8.8.8.8", 53))
                socket.close()
                isInternet = true

            } catch (ex: Exception) {
                ex.printStackTrace()
                isInternet = false

            }
            // A failed probe posts Unavailable, so an Available from onAvailable does not stay.
            withContext(Dispatchers.Main) {
                postValue(if (isInternet) NetworkStatus.Available() else NetworkStatus.Unavailable())
            }
        }
    }

    /**
     * Assigned anew on each onActive and read in onInactive to unregister the same object.
     */
    lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActive() {
        connectivityManagerCallback=object :ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(NetworkStatus.Available())
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Only a network that still reports internet capability is probed. Otherwise
                // Unavailable is posted without any socket attempt.
                if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    determineInternetAccess(network)
                } else {
                    postValue(NetworkStatus.Unavailable())
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(NetworkStatus.Unavailable())
            }
        }

        val networkRequest = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.build()

        // Only networks that match the internet-capability request reach these callbacks.
        connectivityManager.registerNetworkCallback(networkRequest,connectivityManagerCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }
}
