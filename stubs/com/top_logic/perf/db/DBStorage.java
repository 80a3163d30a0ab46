// Stand-in for the platform's database storage: an in-memory table whose writes wait for the commit.
package com.top_logic.perf.db;

import com.top_logic.knowledge.service.CommitHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values by key; writes are held until the transaction it is bound to commits.
 */
public abstract class DBStorage<K, V> {

	private final Map<K, V> stored = new HashMap<>();

	/** Writes not yet committed; a null value removes the key. */
	private final Map<K, V> held = new HashMap<>();

	/**
	 * Binds this storage to the current transaction, so that its held writes are applied when
	 * that transaction commits.
	 */
	public void begin(CommitHandler handler) {
		handler.addCommitAction(this::commit);
	}

	/**
	 * Holds a write until the commit; null removes the key.
	 */
	protected void write(K key, V value) {
		held.put(key, value);
	}

	/**
	 * The value of the key, held writes included.
	 */
	protected V read(K key) {
		return held.containsKey(key) ? held.get(key) : stored.get(key);
	}

	/**
	 * All values, held writes included.
	 */
	protected Map<K, V> readAll() {
		Map<K, V> result = new HashMap<>(stored);
		apply(result);
		return result;
	}

	private void commit() {
		apply(stored);
		held.clear();
	}

	private void apply(Map<K, V> values) {
		held.forEach((key, value) -> {
			if (value == null) {
				values.remove(key);
			} else {
				values.put(key, value);
			}
		});
	}
}
