/*
 * Mod entry object that wires setup into the Forge lifecycle: fluid setup runs when the object is
 * created, pre-init loads the network handler and delegates to the side proxy, and init registers
 * content, extra drops and the GUI handler. Server start adds the plushie command, and post-init
 * only delegates. Forge fills the proxy field from the client or server class, so it must not be
 * read before then.
 */
package net.renmevik.recookiecaves

import net.minecraft.util.ResourceLocation
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.SidedProxy
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.renmevik.recookiecaves.network.NetworkHandler

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

@Mod(modid = Core.MOD_ID, name = Core.MOD_NAME, version = Core.VERSION,
    modLanguageAdapter = "net.shadowfacts.forgelin.KotlinAdapter",
    dependencies = "after:industrialrenewal")
object Core {
    const val MOD_ID = "recookiecaves"
    const val MOD_NAME = "ReCookieCaves"
    const val VERSION = "1.1.0" //TODO @version@

    @JvmStatic val logger: Logger = LogManager.getLogger(MOD_NAME)

    @SidedProxy(
        clientSide="net.renmevik.recookiecaves.proxy.ClientProxy",
        serverSide="net.renmevik.recookiecaves.proxy.ServerProxy")
    lateinit var proxy: CommonProxy

    /**
     * Runs once when the object is first built, so the universal bucket is enabled before fluids
     * are set up and before any lifecycle handler runs.
     */
    init {
        FluidRegistry.enableUniversalBucket()
        FluidsInit.init()
    }

    @Mod.EventHandler
    fun preInit(ev: FMLPreInitializationEvent) {
        // Touch the object so its initializer runs
        NetworkHandler
        proxy.preInit(ev)
    }

    @Mod.EventHandler
    fun init(ev: FMLInitializationEvent) {
        Registry.init()
        BlocksExtraDrops.init()

        NetworkRegistry.INSTANCE.registerGuiHandler(Core, GUIHandler)
        proxy.init(ev)
    }

    @Mod.EventHandler
    fun onServerStart(e: FMLServerStartingEvent) {
        e.registerServerCommand(PlushieCommand())
    }

    @Mod.EventHandler
    fun postInit(ev: FMLPostInitializationEvent) {
        proxy.postInit(ev)
    }

    /**
     * Prefixes the path with the mod ID, so getResource("x") names recookiecaves:x.
     */
    @JvmStatic
    fun getResource(path: String): ResourceLocation =
        ResourceLocation(MOD_ID, path)
}
