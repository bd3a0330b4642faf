/*
 * Defines a fluid whose still and flowing textures are blocks/<name> and blocks/<name>_flow. It
 * adds itself to FluidsInit.FLUIDS when built, and its colour defaults to white.
 */
package net.renmevik.recookiecaves.fluid

import java.awt.Color

import net.minecraftforge.fluids.Fluid
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.FluidsInit

open class BaseFluid(name: String, color: Color) : Fluid(name, Core.getResource("blocks/$name"), Core.getResource("blocks/${name}_flow"), color) {
    init {
        FluidsInit.FLUIDS.add(this)
        setUnlocalizedName(name)
    }

    constructor(name: String) : this(name, Color.WHITE)
}
