// Stand-in for JEI's IModPlugin (mezz.jei.api), for this mod's build.
package mezz.jei.api;

/**
 * JEI's interface has more hooks.
 */
public interface IModPlugin {
    default void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {}
}
