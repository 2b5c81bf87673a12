/*
 * Forwards insert, read-all, update and delete-by-id calls for keyboard configs to the DAO, each
 * as a suspending call with no added logic.
 */
package com.lantavel.voice.typing.keyboard.database

class KeyboardConfigRepository(private val dao: KeyboardConfigDao) {

    suspend fun insertConfig(config: KeyboardConfig) {
        dao.insert(config)
    }

    suspend fun getAllConfigs(): List<KeyboardConfig> = dao.getAllConfigs()

    suspend fun updateConfig(config: KeyboardConfig) {
        dao.updateConfig(config)
    }

    suspend fun deleteConfig(configId: Long) {
        dao.deleteConfigById(configId)
    }
}
