package ru.syreno.tv.hd.presentation.base.view.rv
