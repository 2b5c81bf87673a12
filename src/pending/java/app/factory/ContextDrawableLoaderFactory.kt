/*
 * A factory holding a Context that builds one of several loaders, chosen by kind. It also opens
 * drawable resources by passing that context to DrawableDecoding.
 */
package app.factory

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import drawables.DrawableDecoding

class ContextDrawableLoaderFactory : LoaderFactory, ResourceOpener {
    val context: Context
    val kind: Int

    /**
     * The one-argument constructor uses kind 4, which build treats like any unlisted kind.
     */
    constructor(context: Context) {
        this.kind = 4
        this.context = context
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    override fun getDataClass(): Class<*> {
        return Drawable::class.java
    }

    override fun release(data: Any?) {
        data as Drawable?
    }

    override fun loadDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Any {
        return DrawableDecoding.getDrawable(this.context, this.context, id, theme)
    }

    /**
     * Kinds 0 and 2 build AssetResourceLoader; kind 0 passes this factory as its opener, and kind
     * 2 passes a loader from the registry for Integer to AssetFileDescriptor. Kind 1 gives
     * ContextLoader with 0, and every other kind ContextLoader with 2.
     */
    override fun build(registry: LoaderFactoryRegistry): Loader {
        return when (kind) {
            0 -> AssetResourceLoader(this.context, this)
            1 -> ContextLoader(this.context, 0)
            2 -> {
                val loader = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                AssetResourceLoader(this.context, loader)
            }
            else -> ContextLoader(this.context, 2)
        }
    }
}
