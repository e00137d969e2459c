package app.navigation.dataset

/** Observers of the dataset screens' loaded values: filtering, sorting, removal and the list. */
interface DatasetFilter {
  fun b(value: Any?)
}

interface DatasetSorter {
  fun b(value: Any?)
}

interface DatasetRemover {
  fun b(value: Any?)
}

interface DatasetListHandler {
  fun b(value: Any?)
}
