// Stand-in for the page framework's page starter (stubs/): opens a fragment class in
// ContainerActivity, the extras becoming the fragment's arguments.
package com.ahzy.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable

class IntentStarter private constructor(private val from: Any) {
    private val extras = Bundle()

    companion object {
        fun from(any: Any) = IntentStarter(any)
    }

    fun putExtra(key: String, value: Any?): IntentStarter {
        when (value) {
            is String -> extras.putString(key, value)
            is Serializable -> extras.putSerializable(key, value)
        }
        return this
    }

    fun startFragment(cls: Class<out Fragment>) {
        val context: Context = when (from) {
            is Fragment -> from.requireContext()
            is Context -> from
            else -> throw IllegalArgumentException("cannot start a page from $from")
        }
        val intent = Intent(context, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, cls.name)
            .putExtra(ContainerActivity.EXTRA_ARGS, extras)
        if (from is Fragment) from.startActivity(intent) else {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/** Shows one fragment, named by the intent, with the intent's arguments. */
class ContainerActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_ARGS = "args"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS) ?: Bundle()
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }
}
