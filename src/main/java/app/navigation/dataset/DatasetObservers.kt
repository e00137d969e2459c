package app.navigation.dataset

/** Observers of the dataset screens' loaded values: filtering, sorting, removal and the list. */
interface DatasetFilter {
  fun onChanged(value: Any?)
}

interface DatasetSorter {
  fun onChanged(value: Any?)
}

interface DatasetRemover {
  fun onChanged(value: Any?)
}

interface DatasetListHandler {
  fun onChanged(value: Any?)
}
