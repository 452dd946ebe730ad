// Stand-in for the share service's platform names (stubs/).
package com.ahzy.common.plugin

interface ISharePlugin {
    enum class SharePlatform { Qq, WeChat }
}
