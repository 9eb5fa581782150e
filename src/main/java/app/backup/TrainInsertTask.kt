package app.backup

/**
 * Room implementation of a DAO whose queries the shrinker moved into their callers: nothing of it
 * is left but the instance AppDatabase_Impl hands out (it keeps no reference to the database).
 */
class TrainInsertTask
