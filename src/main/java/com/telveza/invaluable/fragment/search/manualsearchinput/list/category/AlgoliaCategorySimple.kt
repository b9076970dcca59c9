package com.telveza.invaluable.fragment.search.manualsearchinput.list.category

// Data chosen to display / store: the category name and the page url that ends in its ref
class AlgoliaCategorySimple(
    val name: String,
    val url: String
)
