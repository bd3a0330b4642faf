package net.renmevik.recookiecaves.proxy

import net.renmevik.recookiecaves.CommonProxy

/**
 * The dedicated server's proxy. It has no client parts, so every hook keeps CommonProxy's default
 * and isClientRun stays false.
 */
class ServerProxy : CommonProxy()
