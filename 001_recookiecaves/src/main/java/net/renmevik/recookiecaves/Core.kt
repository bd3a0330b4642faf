/*
 * Declares the Forge mod object, with its ID, name and version constants and a shared logger. It
 * registers fluids and buckets as soon as the object is constructed, which is before any lifecycle
 * event. It then sets up networking in pre-init and registers blocks and the GUI handler in init.
 * getResource builds locations under this mod's namespace.
 */
package net.renmevik.recookiecaves

import net.minecraft.util.ResourceLocation
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.Mod.EventHandler
import net.minecraftforge.fml.common.SidedProxy
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.renmevik.recookiecaves.network.NetworkHandler
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

@Mod(modid = Core.MOD_ID, name = Core.MOD_NAME, version = Core.VERSION, dependencies = "after:industrialrenewal", modLanguageAdapter = "net.shadowfacts.forgelin.KotlinAdapter")
object Core {

	const val MOD_ID = "recookiecaves"
	const val MOD_NAME = "ReCookieCaves"
	const val VERSION = "1.0.18"

	val logger: Logger = LogManager.getLogger(MOD_NAME)

	init {
		FluidRegistry.enableUniversalBucket()
		FluidsInit.init()
	}

	/**
	 * Forge fills this with the client or server proxy class for the running side. Reading it
	 * before that happens throws, because it is lateinit.
	 */
	@SidedProxy(clientSide = "net.renmevik.recookiecaves.proxy.ClientProxy", serverSide = "net.renmevik.recookiecaves.proxy.ServerProxy")
	lateinit var proxy: CommonProxy

	@EventHandler
	fun preinit(ev: FMLPreInitializationEvent) {
		// Referencing the object forces its initialization
		NetworkHandler
	}

	@EventHandler
	fun init(ev: FMLInitializationEvent) {
		Registry.init()
		NetworkRegistry.INSTANCE.registerGuiHandler(this, GUIHandler)
	}

	@EventHandler
	fun postinit(ev: FMLPostInitializationEvent) {

	}

	/**
	 * For example, getResource("gui/panel") gives the location "recookiecaves:gui/panel".
	 */
	fun getResource(path: String) = ResourceLocation(MOD_ID, path)
}
