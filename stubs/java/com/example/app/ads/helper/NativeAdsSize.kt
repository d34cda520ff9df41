// Stand-in for the ads helper library's native ad sizes (not served).
package com.example.app.ads.helper

enum class NativeAdsSize { Medium }
